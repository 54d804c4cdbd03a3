package com.belsaro.ui.model

/**
 * An account update without a screen of its own: the connecting screen only stores the account.
 */
object EmptyState : ModelBase()

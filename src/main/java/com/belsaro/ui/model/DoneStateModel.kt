package com.belsaro.ui.model

/**
 * The pay distribution is done: the connecting screen runs its closing phases, and the account is
 * refreshed once more after a short delay.
 */
object DoneStateModel : ModelBase()

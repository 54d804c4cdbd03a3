package com.belsaro.ui.model

/**
 * The pay distribution still has to be set up: the connecting screen goes on to an allocation
 * screen.
 */
object ContinueState : ModelBase()

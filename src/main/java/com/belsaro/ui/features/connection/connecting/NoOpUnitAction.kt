package com.belsaro.ui.features.connection.connecting

/**
 * Callback that does nothing, usable wherever a Function0 action is needed.
 */
class NoOpUnitAction : Function0<Unit> {
    override fun invoke() {}
}

package com.belsaro.ui.features.connection.connecting

/**
 * Callback that does nothing, for places that require a Function0 action.
 */
class NoOpAction : Function0<Unit> {
    override fun invoke() {}
}

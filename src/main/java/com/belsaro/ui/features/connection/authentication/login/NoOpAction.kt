/*
 * Shared do-nothing callback for places that require a () -> Unit handler.
 */
package com.belsaro.ui.features.connection.authentication.login

object NoOpAction : () -> Unit {

    override fun invoke() {
        // No op
    }
}

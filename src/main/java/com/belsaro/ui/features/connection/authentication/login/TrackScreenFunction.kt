/*
 * Callback that calls trackLoginOpened on the form view model every time it is invoked.
 */
package com.belsaro.ui.features.connection.authentication.login

private class TrackScreenFunction(
    private val viewModel: LoginFormViewModel,
) : Function0<Unit> {

    override fun invoke() {
        viewModel.trackLoginOpened()
    }
}

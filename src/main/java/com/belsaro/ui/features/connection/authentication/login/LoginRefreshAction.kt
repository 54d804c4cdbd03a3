package com.belsaro.ui.features.connection.authentication.login

internal class LoginRefreshAction(private val viewModel: LoginViewModel) {
    /**
     * Running this action only tracks the verification screen, with its error, through the view model.
     */
    suspend operator fun invoke() {
        viewModel.trackScreen()
    }
}

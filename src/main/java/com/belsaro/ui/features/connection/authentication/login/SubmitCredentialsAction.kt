package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.NavIds
import com.belsaro.ui.navigateTo

class SubmitCredentialsAction(
    val fragment: UserVerificationFragment,
) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel
        val credentials = fragment.viewModel.authFormState.collectFieldValues()
        viewModel.submitCredentials(credentials)
        // Credentials are collected and submitted before navigating away from this screen.
        fragment.navigateTo(NavIds.afterUserVerification)
    }
}

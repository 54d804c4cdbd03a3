/*
 * Submits the user-verification form. It collects field values from the form state and passes them
 * to the view model's executeAction inside SubmitVerificationCoroutine. It then navigates to the
 * after-verification destination.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.NavIds
import com.belsaro.ui.navigate

internal class SubmitCredentialsAction(
    val fragment: UserVerificationFragment,
) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel
        val credentials = fragment.viewModel.authFormState.collectFieldValues()
        viewModel.executeAction { SubmitVerificationCoroutine(viewModel, credentials).submit() }
        fragment.navigate(NavIds.afterUserVerification)
    }
}

/*
 * Shows the timed loader for 5000 milliseconds with the user-action error message, and returns
 * without showing anything when there is no error message.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import com.belsaro.ui.components.TimedLoader
import kotlin.time.Duration.Companion.seconds

internal class PasswordCredentialWaiter(
    private val viewModel: NewPasswordViewModel,
    private val verifier: TimedLoader,
) {
    suspend operator fun invoke() {
        val message = viewModel.userActionData.errorMessage ?: return
        verifier.showLoadingFor(message, 5.seconds.inWholeMilliseconds)
    }
}

/*
 * Supplies the composable content of the verification fragment's ComposeView. It builds
 * UserVerificationScreen from the fragment's view models and from action objects created anew on
 * each run.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.ComposeView

private class UserVerificationScreenContent(
    private val fragment: UserVerificationFragment,
    private val composeView: ComposeView,
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        // (changed and 0xB) == 2 means the flags carry neither the force bit nor a change mark, so
        // when the composer is also skipping, the whole body is skipped. The composer is assumed
        // non-null here.
        if (changed and 0xB == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                2054563513,
                changed,
                -1,
                "com.belsaro.ui.features.connection.authentication.login.UserVerificationFragment.onCreateView.<anonymous>.<anonymous> (UserVerificationFragment.kt:42)"
            )
        }

        // viewModel and sessionViewModel are read through .value on every composition, and the
        // flag word passed is a fixed constant, not derived from changed.
        UserVerificationScreen(
            viewModel = fragment.viewModel.value,
            formState = fragment.viewModel.value.authFormState,
            session = fragment.sessionViewModel.value,
            onContinue = UserVerificationNavigator(fragment),
            onExit = UserVerificationNavigation(fragment),
            onBack = DismissKeyboardAction(fragment, composeView),
            onSubmit = SubmitCredentialsAction(fragment),
            composer = composer,
            changed = 0x248,
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

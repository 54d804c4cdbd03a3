/*
 * Renders AuthForm inside a composable lambda whose modifier and focus pair come from the caller,
 * while the form store, picker state and navigation callbacks are fixed at construction. Trace
 * events are opened and closed around the call only while Compose tracing is active.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.belsaro.ui.features.common.OptionPickerState

private class AuthFormFieldsContent(
    private val formState: LoginFormStore,
    private val uiState: OptionPickerState,
    private val onNext: () -> Unit,
    private val onPrevious: () -> Unit,
    private val onSubmit: () -> Unit,
) : Function4<Modifier, Pair<*, *>, Composer?, Int, Unit> {

    override fun invoke(
        modifier: Modifier,
        onFieldFocus: Pair<*, *>,
        composer: Composer?,
        changedInput: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                2102838712,
                changedInput,
                -1,
                "com.belsaro.ui.features.connection.authentication.login.UserVerificationScreen.<anonymous>.<anonymous>.<anonymous> (UserVerificationScreen.kt:121)"
            )
        }

        // Only bits 1 to 3 of changedInput (mask 14) are kept before the fixed bits are added.
        // This keeps the caller's change information for the modifier alone, the first argument of
        // both this lambda and AuthForm. default 0 means every parameter is passed explicitly.
        AuthForm(
            modifier = modifier,
            state = formState,
            uiState = uiState,
            onNext = onNext,
            onPrevious = onPrevious,
            onSubmit = onSubmit,
            onFieldFocus = onFieldFocus,
            composer = composer,
            changed = (changedInput and 14) or 0x200240,
            default = 0,
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

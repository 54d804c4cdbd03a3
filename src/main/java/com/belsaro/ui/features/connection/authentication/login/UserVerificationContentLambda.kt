/*
 * Composable content for the user verification screen, switched by a loading flag. While loading
 * it shows a loading indicator. Otherwise it collects the view model's error, strings, partner,
 * query and search term plus the form's validity, starts effects for errors and form loading, and
 * renders the screen content with the auth form fields as a slot. Each branch sits in its own
 * replaceable group with a distinct key, so switching the flag replaces one branch's content with
 * the other's.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.belsaro.ui.components.LoadingIndicator
import com.belsaro.ui.components.TimedLoader
import com.belsaro.ui.features.common.OptionPickerState
import com.belsaro.ui.global.ErrorState
import com.belsaro.ui.global.models.UiString

class UserVerificationContentLambda(
    private val viewModel: LoginViewModel,
    private val scrollState: ScrollState,
    private val formState: LoginFormStore,
    private val onSubmit: () -> Unit,
    private val sheetState: TimedLoader,
    private val optionPickerState: OptionPickerState,
    private val onResend: () -> Unit,
    private val onChangeEmail: () -> Unit,
    private val onBack: () -> Unit
) : (Boolean, Composer, Int) -> Unit {

    override fun invoke(p1: Boolean, p2: Composer, p3: Int) {
        var changed = p3
        // When the caller passed no change information for p1 (bits masked by 14 are zero), it
        // asks the composer and records 4 if p1 changed or 2 if it did not.
        if ((changed and 14) == 0) {
            changed = changed or (if (p2.changed(p1)) 4 else 2)
        }
        // The group is skipped only when the flags masked with 91 equal 18 and the composer is
        // skipping. For example, p3 = 0 with an unchanged p1 gives changed = 2, and 2 masked with
        // 91 is 2, not 18, so the content is still drawn.
        if ((changed and 91) == 18 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1604574923, changed, -1, "com.belsaro.ui.features.connection.authentication.login.UserVerificationScreen.<anonymous>.<anonymous> (UserVerificationScreen.kt:94)")
            }
            if (p1) {
                p2.startReplaceableGroup(1734129023)
                LoadingIndicator(androidx.compose.foundation.layout.u0.f(Modifier, 0.0f, 1, null), p2, 6, 0)
                p2.endReplaceableGroup()
            } else {
                p2.startReplaceableGroup(1734129106)
                val error = viewModel.error.collectAsState(null, p2, 8, 1).value as ErrorState
                val uiStrings = viewModel.uiStrings.collectAsState(null, p2, 8, 1).value as Map<String, UiString>
                // Keyed on error, so the effect restarts with the new value each time a different
                // error arrives.
                LaunchedEffect(error) { showErrorEffect(error, sheetState) }
                // Keyed on the view model, so the form loads once per view model instead of on
                // every recomposition. The uiStrings it uses are the ones captured when the effect
                // first launched.
                LaunchedEffect(viewModel) { LoadFormCoroutine(formState, viewModel, uiStrings) }
                // A null selected partner throws IllegalStateException, so a partner has to be set
                // before the loading flag turns false.
                val selectedPartner = viewModel.selectedPartner.collectAsState(null, p2, 8, 1).value ?: throw IllegalStateException("Required value was null.")
                val query = viewModel.query.collectAsState(null, p2, 8, 1).value as String
                val searchTerm = viewModel.searchTerm.collectAsState(null, p2, 8, 1).value as String
                // allFieldsValid stays nullable and is passed to the content as is.
                val allFieldsValid = formState.allFieldsValid.collectAsState(null, p2, 8, 1).value as Boolean?
                UserVerificationScreenContent(scrollState, selectedPartner, query, searchTerm, allFieldsValid, onSubmit,
                    composableLambda(p2, 2102838712, true, AuthFormFieldsContent(formState, optionPickerState, onResend, onChangeEmail, onBack)), p2, 1572928)
                p2.endReplaceableGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

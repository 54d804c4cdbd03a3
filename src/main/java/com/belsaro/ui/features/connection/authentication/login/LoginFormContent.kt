/*
 * Composable that gathers the login screen's state from the fragment and its view models and hands
 * it to LoginScreenContent together with the click handlers. It needs
 * sessionViewModel2.fieldsLiveData to hold a value before it first composes. It also mounts the
 * login help, about and auth method bottom sheets, and it starts a reset effect and a scroll sync
 * effect. Values read through collectAsState make the screen recompose when their flows emit,
 * while values read directly are refreshed only when something else causes recomposition.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import com.belsaro.BelsaroStringIds
import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectBottomSheet
import com.belsaro.ui.features.connection.authentication.login.bottomsheets.aboutargyle.AboutBelsaroBottomSheet
import com.belsaro.ui.features.connection.authentication.login.bottomsheets.loginhelp.LoginHelpBottomSheet
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.emphasized

internal class LoginFormContent(
    private val fragment: LinkItemLoginFragment
) {

    @Composable
    operator fun invoke() {
        // Throws IllegalStateException if the fields live data is still empty when this composes.
        val selection = checkNotNull(fragment.sessionViewModel2.fieldsLiveData.value)
        val item = selection.dataPartner
        // Non-null parts are joined with spaces, e.g. name "Acme", connectorLabel "Payroll" and no
        // keyLabel give "Acme Payroll".
        val loginConnectTitle = fragment.getString(
            BelsaroStringIds.linkItemLoginTitle,
            listOfNotNull(
                item.name, item.hint?.connectorLabel, item.hint?.keyLabel
            ).joinToString(" ")
        )

        val authMethods = item.authSchema
        // The form select field's current input id is used as the key into the forms map; the
        // result is null if there is no schema, no input, or no form under that id.
        val selectedForm = authMethods?.let { methods ->
            fragment.loginViewModel.authFormState.fieldInputs[methods.formSelectId]?.id?.let { methods.forms[it] }
        }
        val selectedFormLabel = selectedForm?.label
        // Built only when the form has a label; the dropdown flag is true when more than one form
        // exists to choose from.
        val selectedAuthMethod = if (authMethods != null && selectedForm != null && selectedFormLabel != null) {
            LoginAuthMethodSelectionState(selectedFormLabel, authMethods.forms.size > 1, selectedForm.logoUrl)
        } else {
            null
        }

        val consentContent = fragment.sessionViewModel.itemModel

        val viewModel = fragment.loginViewModel
        // Keyed on the view model, so the reset coroutine runs once for each view model instance
        // and restarts only if that instance changes.
        LaunchedEffect(viewModel, ViewModelResetCoroutine(fragment))

        val scrollState = rememberScrollState()
        // Keyed on maxValue, so it runs again whenever the scrollable height changes, e.g. when an
        // error message appears.
        LaunchedEffect(scrollState.maxValue) { syncScrollPosition(fragment, scrollState) }

        LoginHelpBottomSheet(viewModel.loginHelpBottomSheetState, TrackScreenAction(viewModel))
        AboutBelsaroBottomSheet(viewModel.aboutBelsaroBottomSheetState, TrackScreenAction2(viewModel))
        AuthMethodSelectBottomSheet(
            viewModel.authMethodSelectBottomSheetState, TrackScreenReference(viewModel), AuthMethodSelectedHandler(viewModel)
        )

        val errorMessage = viewModel.errorMessage.collectAsState().value
        val isLoading = viewModel.isLoadingFlow.collectAsState().value
        val isFormValid = viewModel.authFormState.allFieldsValid.collectAsState().value

        // "$partner" is replaced with the upload state's name, or with an empty string when there
        // is none, before the text goes to the link text builder with an emphasized primary-colour
        // span style.
        val consentText = if (consentContent != null) {
            val partnerName = fragment.docUploadState?.name ?: ""
            val text = consentContent.resolveTokens(consentContent._auth).replace("\$partner", partnerName)
            fragment.linkTextBuilder.buildLinkedText(
                text, consentContent, SpanStyle(color = ThemeColors.primaryText, fontWeight = FontWeight.emphasized)
            )
        } else {
            null
        }

        // Because && short-circuits, isRecoveryHidden is collected only while a pending link
        // exists.
        val showRecoveryOption = viewModel.authFormState.pendingLink != null &&
            !viewModel.isRecoveryHidden.collectAsState().value

        // Switching the payroll provider is offered only while no login error is present
        val canSwitchProvider = if (viewModel.getLoginErrorMessage() == null) {
            val appState = viewModel.appState
            val linkItem = viewModel.linkItem
            // Both the custom behavior flag and a selected connection are needed.
            linkItem.customBehaviors.contains("not_your_payroll_provider") && appState.selectedConnection != null
        } else {
            false
        }

        val isSubmitting = viewModel.authFormState.canContinue.collectAsState().value
        val isConnecting = viewModel.isLoginButtonEnabled.collectAsState().value
        // Read directly rather than collected, so it updates only when the composable recomposes
        // for some other reason.
        val loginErrorMessage = viewModel.getLoginErrorMessage()

        val showForViewId = ShowForLinkItemReference(viewModel.authMethodSelectBottomSheetState)
        val loginHelpClickHandler = DismissLoginSheetAction(fragment)
        val action = IncorrectPayrollProviderHandler(fragment)
        val submitLoginFormAction = SubmitLoginFormAction(fragment)
        val button = ConnectButtonDisabledLogger(fragment)
        val action1 = BelsaroLogoClickHandler(fragment)
        val action2 = FindMoreEmployersAction(fragment)

        LoginScreenContent(
            scrollState,
            item,
            loginConnectTitle,
            selectedAuthMethod,
            errorMessage,
            isLoading,
            isFormValid,
            consentText,
            showRecoveryOption,
            canSwitchProvider,
            isSubmitting,
            isConnecting,
            loginErrorMessage,
            showForViewId,
            loginHelpClickHandler,
            action,
            submitLoginFormAction,
            button,
            action1,
            action2
        ) { modifier ->
            LinkItemLoginContent(fragment)(modifier)
        }
    }
}

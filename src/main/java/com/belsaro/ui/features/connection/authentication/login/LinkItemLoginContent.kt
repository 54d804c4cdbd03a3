package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The login form's fields, drawn by AuthForm from the fragment's form store and option picker.
 */
internal class LinkItemLoginContent(private val fragment: LinkItemLoginFragment) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        AuthForm(
            modifier = modifier,
            authFormState = fragment.loginViewModel.authFormState,
            optionPickerState = fragment.linkItemViewModel,
            handleCountryFlagClick = LinkItemLoginNavigator(fragment),
            handleOptionSelectorClick = LinkItemNavigation(fragment),
        )
    }
}

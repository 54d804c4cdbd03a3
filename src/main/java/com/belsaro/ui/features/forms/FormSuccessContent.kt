/*
 * Builds the composable body for the success fragment, passing its viewModel to FormSuccessScreen.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable

internal fun FormSuccessContent(
    fragment: FormSuccessFragment,
): @Composable () -> Unit = {
    FormSuccessScreen(
        viewModel = fragment.viewModel,
    )
}

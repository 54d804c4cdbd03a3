/*
 * Private composable that renders FormSuccessScreen for the given success state.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable

@Composable
private fun DocumentsListContent(state: FormSuccessState) {
    FormSuccessScreen(state)
}

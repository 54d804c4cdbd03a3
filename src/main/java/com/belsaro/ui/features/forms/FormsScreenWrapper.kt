/*
 * Holds a view model and two callbacks, and when composed hands them unchanged to
 * FormsBottomSheet.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable

class FormsScreenWrapper(
    private val state: FormBottomSheetViewModel,
    private val onAction: (FormBottomSheetProvider) -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    fun Content() {
        FormsBottomSheet(
            state,
            onAction,
            onDismiss,
        )
    }
}

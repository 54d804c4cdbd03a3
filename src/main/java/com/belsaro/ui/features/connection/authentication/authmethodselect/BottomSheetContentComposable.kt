/*
 * Binds the state and a callback so the sheet content can be called like a composable, running
 * AuthMethodSelectBottomSheetContent inside the given column scope.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class BottomSheetContentComposable(
    private val state: AuthMethodSelectState,
    private val content: () -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        scope.AuthMethodSelectBottomSheetContent(state, content)
    }
}

/*
 * Holds a ScrollState so the close-icon bar can be called later as a composable, and reading its
 * value during composition makes the bar recompose on every scroll change.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.utils.NavIcon

/**
 * Draws the close-icon navigation bar, passing along what `scrollState.value` returns.
 */
class CloseIconContent(
    private val scrollState: ScrollState,
) {
    @Composable
    operator fun invoke() {
        NavigationBar(
            NavIcon.CLOSE,
            scrollState.value,
        )
    }
}

package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.utils.NavIcon

/**
 * Composable callable that shows a navigation bar with a close icon.
 */
internal object FormSuccessCloseButtonLambda {
    @Composable
    operator fun invoke() {
        NavigationBar(action = NavIcon.CLOSE)
    }
}

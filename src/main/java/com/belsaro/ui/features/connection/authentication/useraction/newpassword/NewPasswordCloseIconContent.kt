/*
 * Wraps a held ScrollState in a composable callable, and because the scroll value is read during
 * composition, the bar recomposes each time the position changes.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.utils.NavIcon

class NewPasswordCloseIconContent(
    private val scrollState: ScrollState,
) {
    @Composable
    operator fun invoke() {
        // Draws the close-icon navigation bar, passing along what `scrollState.value` returns.
        NavigationBar(
            NavIcon.CLOSE,
            scrollState.value,
        )
    }
}

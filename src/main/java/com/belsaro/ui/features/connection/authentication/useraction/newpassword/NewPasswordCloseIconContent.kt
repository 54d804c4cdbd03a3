package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import androidx.compose.foundation.s1
import androidx.compose.runtime.Composable
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.utils.NavIcon

class NewPasswordCloseIconContent(
    private val scrollState: s1,
) {
    @Composable
    operator fun invoke() {
        // Draws the close-icon navigation bar, passing along what `scrollState.q()` returns.
        NavigationBar(
            NavIcon.CLOSE,
            scrollState.q(),
        )
    }
}

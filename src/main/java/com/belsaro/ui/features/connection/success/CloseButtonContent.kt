/*
 * Holds a composable that draws a close-icon navigation bar, which the success screen passes to
 * Screen.
 */
package com.belsaro.ui.features.connection.success

import androidx.compose.runtime.Composable
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.utils.NavIcon

internal val closeButtonContent: @Composable () -> Unit = {
    NavigationBar(NavIcon.CLOSE)
}

package com.belsaro.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Theme around the SDK's Compose content.
 */
@Composable
fun BelsaroTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}

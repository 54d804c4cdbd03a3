/*
 * Places a content slot centred horizontally and just above the vertical middle of a box that
 * takes the full available height.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier

@Composable
internal fun FullScreenContent(
    content: @Composable BoxScope.() -> Unit,
) {
    // A vertical bias of -0.09 leaves (1 - 0.09) / 2 = 45.5% of the free space above the content;
    // with 1000px free, the content starts 455px down instead of 500px.
    Column(
        modifier = Modifier.fillMaxHeight(),
    ) {
        // content sits slightly above the vertical centre
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = BiasAlignment(0f, -0.09f),
        ) {
            content()
        }
    }
}

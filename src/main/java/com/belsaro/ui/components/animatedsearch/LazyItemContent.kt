/*
 * Passes item content to Fade with a 6dp bottom padding, setting visible to false whenever
 * isCollapsed is true and to true otherwise.
 */
package com.belsaro.ui.components.animatedsearch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.LazyItemContent(
    isCollapsed: Boolean,
    content: @Composable () -> Unit,
) {
    Fade(
        modifier =
            Modifier
                .padding(bottom = 6.dp),
        visible = !isCollapsed,
    ) {
        content()
    }
}

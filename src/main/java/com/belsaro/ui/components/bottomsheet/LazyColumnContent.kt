/*
 * Adds one lazy list entry per item, rendering each with the given content and adding a divider
 * after every entry except the last.
 */
package com.belsaro.ui.components.bottomsheet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import com.belsaro.ui.components.Divider

internal class LazyColumnContent(
    private val items: List<Any?>,
    private val content: @Composable (Any?) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val localItems = items
        val localContent = content
        scope.itemsIndexed(localItems) { index, item ->
            localContent(item)
            // Divider between items, none after the last one.
            if (index < localItems.lastIndex) {
                Divider()
            }
        }
    }
}

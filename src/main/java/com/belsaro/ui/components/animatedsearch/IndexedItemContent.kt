package com.belsaro.ui.components.animatedsearch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * Factory function to generate an item content lambda for [LazyListScope.itemsIndexed]
 *
 * @param items The list of items from the search
 * @param itemContent A lambda defining the layout of the search result
 * @param animationState The animation state
 */
internal fun IndexedItemContent(
    items: List<Any>,
    animationState: AnimatedSearchListScope,
    itemContent: @Composable (LazyItemScope, Int, Any) -> Unit,
): @Composable (LazyItemScope, Int) -> Unit =
    { scope, index ->
        val item = items[index]

        Box(
            modifier = Modifier.alpha(animationState.alphaAnimationState.value),
        ) { itemContent(scope, index, item) }
    }

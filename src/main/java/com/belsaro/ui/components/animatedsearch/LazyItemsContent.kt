package com.belsaro.ui.components.animatedsearch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * Item content of the list: wraps [content] in a box faded by the scope's alpha.
 */
internal class LazyItemsContent(
    private val items: List<Any?>,
    private val scope: AnimatedSearchListScope,
    private val content: @Composable LazyItemScope.(Any?) -> Unit
) {

    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // index must be valid for items, so the lazy list's item count must come from this same
        // list.
        val item = items[index]
        // Reading alphaAnimationState here recomposes the item whenever it changes. The whole item,
        // including its content, fades as one.
        Box(
            modifier = Modifier.alpha(scope.alphaAnimationState.value),
        ) {
            lazyItemScope.content(item)
        }
    }
}

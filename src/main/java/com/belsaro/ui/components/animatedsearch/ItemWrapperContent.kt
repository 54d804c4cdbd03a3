/*
 * Wraps an item lambda in a Box whose alpha reads the scope's animation state, so the wrapped row
 * recomposes each frame and fades with the rest of the search list.
 */
package com.belsaro.ui.components.animatedsearch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

fun ItemWrapperContent(
  listScope: AnimatedSearchListScope, 
  content: @Composable LazyItemScope.() -> kotlin.Unit
): @Composable LazyItemScope.() -> kotlin.Unit = {
      Box(
          modifier = Modifier.alpha(listScope.alphaAnimationState.value)
      ) {
          content()
      }
}

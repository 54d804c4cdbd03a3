/*
 * Draws a 1 dp horizontal gradient line whose opacity follows how far a list has scrolled. The
 * LazyListState overload gets a pixel position from scrollPosition and passes it to the Int
 * overload. That overload fades the line in over the first 40 pixels.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.belsaro.ui.theme.borderColor
import com.belsaro.ui.theme.primary500
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

@Composable
fun ScrollShadow(
  modifier: Modifier = Modifier,
  position: Int
) {
  // Alpha is |position| / 40, clamped to 0..1. An offset of 10 gives 0.25, and 40 or more,
  // including Int.MAX_VALUE, gives full opacity.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .height(1.dp)
      .alpha(
        max(
          min(abs(position.toFloat() / 40.0), 1.0),
          0.0
        ).toFloat()
      )
      .background(
        brush = Brush.verticalGradient(
          0.0f to primary500,
          0.5f to borderColor,
          1.0f to primary500
        )
      ),
    contentAlignment = Alignment.Center
  ) {
  }
}

@Composable
fun ScrollShadow(
  modifier: Modifier = Modifier,
  scrollState: LazyListState,
  itemIndex: Int = 0
) {
  ScrollShadow(modifier, scrollState.scrollPosition(itemIndex))
}

@Composable
fun LazyListState.scrollPosition(itemIndex: Int = 0): Int {
  // Scroll offset within the list, saturated once the given item has scrolled out of view
  val position by remember(itemIndex) {
    derivedStateOf {
      // derivedStateOf notifies readers only when this result changes, so scrolling further past
      // itemIndex triggers no recomposition. With itemIndex 0 and item 0 first at offset 15, the
      // result is 15.
      if (firstVisibleItemIndex > itemIndex) Int.MAX_VALUE else firstVisibleItemScrollOffset
    }
  }
  return position
}

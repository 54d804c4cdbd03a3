/*
 * Pairs a LazyListScope with the alpha state its rows fade by.
 */
package com.belsaro.ui.components.animatedsearch

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

class AnimatedSearchListScope(
  val lazyListScope: LazyListScope,
  val alphaAnimationState: State<Float>
)

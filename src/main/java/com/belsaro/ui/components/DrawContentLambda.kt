/*
 * Draw callback that draws the wrapped content only while contentVisible holds true and otherwise
 * draws nothing.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

public class DrawContentLambda(
    private val contentVisible: State<Boolean>
) : Function1<ContentDrawScope, Unit> {
  override fun invoke(scope: ContentDrawScope) {
    if (contentVisible.value) {
      scope.drawContent()
    }
  }
}

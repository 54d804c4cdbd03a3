/*
 * Shows the loading_dots animated drawable as its own background and starts it at construction,
 * after registering a callback built from that drawable. Its size is fixed at 36 by 8 dp, whatever
 * the layout offers.
 */
package com.belsaro.ui.components

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import android.view.View
import com.belsaro.R
import com.belsaro.common.extensions.dpToPx

internal class LoadingDotsView(
  context: Context,
  attrs: AttributeSet?,
  defStyle: Int
) : View(context, attrs, defStyle) {

  init {
    setBackgroundResource(R.drawable.loading_dots)
    // The cast throws if the loading_dots resource does not inflate to an AnimatedVectorDrawable.
    val drawable = background as AnimatedVectorDrawable

    val callback = LoopingAnimationCallback(drawable)
    drawable.registerAnimationCallback(callback)
    drawable.start()
  }

  /**
   * Parent measure specs are ignored, so the view is always 36 by 8 dp, in pixels.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

    val desiredWidth = 36.dpToPx
    val desiredHeight = 8.dpToPx

    setMeasuredDimension(desiredWidth, desiredHeight)
  }
}

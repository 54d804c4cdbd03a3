package com.belsaro.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/** An implementation of [LinearLayout] which may be configured to intercept touch events from its children. */
class TouchInterceptingLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

  /** Whether this view intercepts touch events from its children. */
  var interceptingTouchEvents = false

  /**
   * @param event The incoming touch event.
   *
   * @return Whether this should intercept the touch event.
   */
  override fun onInterceptTouchEvent(event: MotionEvent?) = interceptingTouchEvents
}

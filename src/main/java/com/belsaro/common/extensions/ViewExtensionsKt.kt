/*
 * View helpers for the soft keyboard, visibility, and screen position.
 */
package com.belsaro.common.extensions

import android.content.Context
import android.graphics.Point
import android.graphics.RectF
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * The view's window token tells the input method manager which window's keyboard to hide.
 */
fun View.hideKeyboard() {
  context.getSystemService(Context.INPUT_METHOD_SERVICE).let {
    it as InputMethodManager
    it.hideSoftInputFromWindow(windowToken, 0)
  }
}

fun EditText.showKeyboard() {
  context.getSystemService(Context.INPUT_METHOD_SERVICE).let {
    it as InputMethodManager
    it.showSoftInput(this, 0)
  }
}

fun View.setHiddenOrVisible(hidden: Boolean) {
  // GONE also removes the view from layout, unlike INVISIBLE.
  visibility = if (hidden) View.GONE else View.VISIBLE
}

fun <T : View> T.showAndApply(block: T.() -> Unit) = apply {
  visibility = View.VISIBLE
  block(this)
}

/**
 * The view takes up layout space but stays unseen until its alpha is raised.
 */
fun View.showWithZeroAlpha() {
  visibility = View.VISIBLE
  alpha = 0f
}

/**
 * The point holds the view's top-left corner in screen pixels.
 */
fun View.getScreenLocation(): Point {
  val location = IntArray(2)
  this.getLocationOnScreen(location)

  return Point(
    location[0],
    location[1],
  )
}

/**
 * Uses the measured size, so the rectangle is empty until the view has been measured; e.g. a view
 * at (10, 20) measuring 100×50 gives 10, 20, 110, 70.
 */
fun View.getBoundsOnScreen(): RectF {
  val location = getScreenLocation()

  return RectF(
    location.x.toFloat(),
    location.y.toFloat(),
    (location.x + measuredWidth).toFloat(),
    (location.y + measuredHeight).toFloat(),
  )
}

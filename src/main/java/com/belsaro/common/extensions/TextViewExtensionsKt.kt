/*
 * Sets a text view's text to a UiString resolved with the given context.
 */
package com.belsaro.common.extensions

import android.content.Context
import android.widget.TextView
import com.belsaro.ui.global.models.UiString

internal fun TextView.setUiText(context: Context, value: UiString) {
  text = context.resolveText(value)
}

/*
 * Turns a UiString into display text, either by formatting a string resource with its arguments or
 * by returning the raw text.
 */
package com.belsaro.common.extensions

import android.content.Context
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.global.models.UiString

fun Context.resolveText(value: UiString): String {
  return when (value) {
    is Resource -> {
      // The list is spread into the format arguments of the resource string.
      getString(value.resId, *value.args.toTypedArray())
    }
    is Text -> value.raw
  }
}

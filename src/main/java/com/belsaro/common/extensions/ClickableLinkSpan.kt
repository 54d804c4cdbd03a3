/*
 * A span whose tap runs the pair's second value and ignores its first.
 */
package com.belsaro.common.extensions

import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(private val link: Pair<*, () -> Unit>) : ClickableSpan() {
  override fun onClick(textView: View) {
    link.second()
  }
}

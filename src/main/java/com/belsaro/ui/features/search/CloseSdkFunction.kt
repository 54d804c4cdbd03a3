/*
 * Callback that calls closeLinkWithResult with the held SearchFragment and "x".
 */
package com.belsaro.ui.features.search

import com.belsaro.ui.utils.closeLinkWithResult

internal class CloseSdkFunction(private val receiver: SearchFragment) : () -> Unit {
  override fun invoke() {
    closeLinkWithResult(receiver, "x")
  }
}

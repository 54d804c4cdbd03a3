/*
 * Closes the link without a reason, but only when consume() returns a value for the event.
 */
package com.belsaro

import com.belsaro.ui.utils.Event

internal class ClearErrorHandler(
  private val activity: BelsaroMainActivity
) : (Event<Unit>) -> Unit {
  override fun invoke(event: Event<Unit>) {
    event.consume()?.let { activity.dispatchCloseLink(null) }
  }
}

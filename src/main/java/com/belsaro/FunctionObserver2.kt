/*
 * Wraps a ClearErrorHandler as a lifecycle Observer and passes each event to it. Equality and
 * hashing follow the wrapped handler.
 */
package com.belsaro

import androidx.lifecycle.Observer
import com.belsaro.ui.utils.Event
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver2(
  private val eventObserver: ClearErrorHandler
) : Observer<Event<Unit>>, FunctionAdapter {
  override fun onChanged(t: Event<Unit>) {
    eventObserver.invoke(t)
  }

  override fun getFunctionDelegate(): Function<*> = eventObserver

  override fun equals(other: Any?): Boolean {
    val thisFun = getFunctionDelegate()

    // Two adapters are equal only if the other is both an Observer and a FunctionAdapter and both
    // wrap an equal delegate.
    return if (other is Observer<*> && other is FunctionAdapter) {
      thisFun == other.getFunctionDelegate()
    } else {
      false
    }
  }

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}

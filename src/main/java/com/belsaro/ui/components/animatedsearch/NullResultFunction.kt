/*
 * A function object that ignores its argument and always returns null.
 */
package com.belsaro.ui.components.animatedsearch

object NullResultFunction : Function1<Any?, Any?> {
  public override fun invoke(p1: Any?): Any?  {
    return null
  }
}

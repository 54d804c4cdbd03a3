/*
 * An Int callback that ignores its argument and does nothing.
 */
package com.belsaro.ui.components

object IntNoOpLambda : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}

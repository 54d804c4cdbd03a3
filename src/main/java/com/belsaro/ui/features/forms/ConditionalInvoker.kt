/*
 * Calls onFirst if first is true, else onSecond if second is true, else nothing; first wins when
 * both are true.
 */
package com.belsaro.ui.features.forms

private class ConditionalInvoker(private val first: Boolean, private val onFirst: () -> kotlin.Unit, private val second: Boolean, private val onSecond: () -> kotlin.Unit) : () -> kotlin.Unit {
    override fun invoke() {
        if (first) onFirst() else if (second) onSecond()
    }
}

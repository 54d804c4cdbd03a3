/*
 * Forwards each untyped value to a keyed boolean callback, together with the fixed key.
 */
package com.belsaro.ui.features.connection.authentication.login

class BooleanChangeLambda(
    private val callback: (String, Boolean) -> Unit,
    private val key: String,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Null or non-Boolean values throw here.
        val boolean = value as Boolean
        callback.invoke(key, boolean)
    }
}

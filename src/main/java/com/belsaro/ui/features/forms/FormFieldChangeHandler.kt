/*
 * Binds a field key to a two-argument change callback, so a one-string callback forwards (key,
 * value).
 */
package com.belsaro.ui.features.forms

internal class FormFieldChangeHandler(
    private val onValueChange: (String, String) -> Unit,
    private val key: String,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        onValueChange(key, value)
    }
}

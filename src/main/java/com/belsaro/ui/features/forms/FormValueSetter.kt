/*
 * Writes a value into a named session form field and clears that field's error; unknown names are
 * ignored. A field with options also rebuilds the whole field map and sets loading to true.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.global.usecases.FormSessionUseCase

internal class FormValueSetter(private val receiver: FormSessionUseCase) : (String, String) -> Unit {
    override fun invoke(name: String, value: String) {
        receiver.formFields[name]?.let { deepLinkField ->
            receiver.formFields[name]?.error = null
            deepLinkField.value = value
            if (deepLinkField.options.isNotEmpty()) {
                receiver.formFields = receiver.buildFieldMap(receiver.formFields)
                receiver.loadingState.value = true
            }
        }
    }
}

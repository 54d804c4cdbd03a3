/*
 * Binds one form field's title, value and error text to a BelsaroTextField and routes its edits to
 * onValueChange, tagged with the field name.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.components.BelsaroTextField
import com.belsaro.ui.features.forms.model.FormField

internal class FormFieldBinder(
    private val documentField: FormField,
    private val errorText: String,
    private val fieldName: String,
    private val onValueChange: (String, String) -> Unit,
) : (BelsaroTextField) -> Unit {
    override fun invoke(view: BelsaroTextField) {
        return bindView(view)
    }

    fun bindView(view: BelsaroTextField) {
        view.setValueChangeListener(FormFieldChangeHandler(onValueChange, fieldName))
        view.hint = documentField.title
        view.errorText = errorText
        // For fieldName "email" the description is "form-field-email".
        view.setContentDescription("form-field-$fieldName")
        view.setText(documentField.value)
    }
}

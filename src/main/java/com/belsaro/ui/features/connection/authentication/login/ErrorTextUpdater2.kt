/*
 * Refreshes a text field's error message when invoked: it looks up the field data for the stored
 * key, then shows that data's resolved error text, or clears the message when there is none.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.common.extensions.resolveText
import com.belsaro.ui.components.BelsaroTextField

internal class ErrorTextUpdater2(
    private val errorLookup: Function1<String, AuthTextFieldData>,
    private val fieldKey: String,
    private val errorView: BelsaroTextField,
) : Function0<Unit> {
    override fun invoke() {
        val docUploadViewModel = errorLookup(fieldKey).error
        val textView = errorView
        textView.errorText = docUploadViewModel?.let { textView.context.resolveText(it) }
    }
}

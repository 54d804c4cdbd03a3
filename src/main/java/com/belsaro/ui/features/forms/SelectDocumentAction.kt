package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FormFile

/**
 * Passes the captured file to [onSelect] when invoked.
 */
internal class SelectDocumentAction(
    private val onSelect: (FormFile) -> Unit,
    private val source: FormFile
) : () -> Unit {
    /**
     * The file is fixed at construction, so every call passes the same FormFile.
     */
    override fun invoke() {
        onSelect(source)
    }
}

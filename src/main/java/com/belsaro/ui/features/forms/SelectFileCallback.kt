/*
 * Private helper that binds one file to a selection callback as a no-argument lambda.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FormFile

private fun selectFileCallback(
    onSelect: (FormFile) -> Unit,
    file: FormFile
): () -> Unit {
    return { onSelect(file) }
}

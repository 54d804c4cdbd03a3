/*
 * Binds one file to a callback, giving a no-argument lambda that passes that file on.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FormFile

internal fun fileActionCallback(
    onAction: (FormFile) -> Unit,
    file: FormFile
): () -> Unit {
    return { onAction(file) }
}

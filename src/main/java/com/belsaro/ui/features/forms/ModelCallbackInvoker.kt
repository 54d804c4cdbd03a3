/*
 * Binds one FormFile to a callback so a no-argument function can trigger it; every invoke passes
 * the same model.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FormFile

internal class ModelCallbackInvoker(
    private val callback: (FormFile) -> Unit,
    private val model: FormFile,
) : Function0<Unit> {

    override operator fun invoke() {
        callback(model)
    }
}

/*
 * Captures one FormFile, so a no-argument click calls onSelect with that file.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FormFile

internal class OnSelectedFormAction(
    private val onSelect: (FormFile) -> Unit,
    private val form: FormFile,
) : Function0<Unit> {
    override fun invoke() {
        onSelect(form)
    }

}

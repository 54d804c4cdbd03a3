/*
 * Binds one FormFile to onClick, giving a no-argument action that passes that file on.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FormFile

internal class ItemClickAction(
    private val onClick: (FormFile) -> kotlin.Unit,
    private val item: FormFile
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        onClick(item)
    }
}

/*
 * Invoking it with a composer calls FormControls with the captured state and callbacks. The
 * incoming int is ignored, and the captured change mask is passed on with its lowest bit set.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class FormControlsContent(
    val state: UploadFormState,
    val onChange: (Any) -> Unit,
    val onAction: () -> Unit,
    val `$changed`: Int,
) : Lambda<kotlin.Unit>(2), Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        FormControls(state, onChange, onAction, p1, updateChangedFlags(`$changed` or 1))
    }
}

/*
 * Calls DocUploadDeleteSuccessScreen with the captured view model whenever it is invoked with a
 * composer. It passes the captured change mask with its lowest bit set.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class FormStateContent(
    val state: DocumentPreviewViewModel,
    val `$changed`: Int,
) : Lambda<kotlin.Unit>(2), Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        DocUploadDeleteSuccessScreen(state, p1, updateChangedFlags(`$changed` or 1))
    }
}

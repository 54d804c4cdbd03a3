/*
 * Wraps a callback so that invoking it first dismisses the upload bottom sheet, then runs the
 * callback.
 */
package com.belsaro.ui.features.forms

import kotlin.jvm.internal.Lambda

internal class ActionThenCallback(
    val controller: DocUploadBottomSheet,
    val callback: () -> Unit,
) : Lambda<kotlin.Unit>(0), Function0<kotlin.Unit> {
    override fun invoke() {
        controller.dismiss()
        callback()
    }
}

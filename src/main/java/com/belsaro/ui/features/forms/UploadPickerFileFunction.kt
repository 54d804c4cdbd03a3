/*
 * Bound reference to uploadPickerFileIfNeeded on a FormViewModel2. Invoking it consumes the picked
 * file uri from the navigation arguments and, if one was present, launches upload work on the view
 * model.
 */
package com.belsaro.ui.features.forms

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class UploadPickerFileFunction(
    viewModel: FormViewModel2,
) : FunctionReferenceImpl(0, viewModel, FormViewModel2::class.java, "uploadPickerFileIfNeeded", "uploadPickerFileIfNeeded()V", 0),
    Function0<kotlin.Unit> {
    override fun invoke() {
        val receiver = this.receiver as FormViewModel2
        val fileUri = receiver.navArgs.uri
        // The uri is cleared before launching, so a repeated call finds null and does not start
        // the same upload twice.
        receiver.navArgs.uri = null
        if (fileUri != null) {
            receiver.launch { UploadPathCoroutine(receiver, fileUri) }
        }
    }
}

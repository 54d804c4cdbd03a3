package com.belsaro.ui.features.forms

import android.net.Uri
import com.belsaro.ui.global.usecases.FormSessionUseCase

internal fun UploadPathCoroutine(
    viewModel: FormViewModel2,
    path: Uri,
) {
    // Uploads into the current files list model's field; dismissed asks for the file's own name.
    val formUseCase: FormSessionUseCase = viewModel.formUseCase
    val isPending = viewModel.navArgs.dismissed
    val filesListModel = formUseCase.filesListModel
    val details = filesListModel.fieldId
    formUseCase.docUploadUseCase.addFile(details, path, isPending)
}

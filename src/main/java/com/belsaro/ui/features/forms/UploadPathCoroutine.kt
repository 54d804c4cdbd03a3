package com.belsaro.ui.features.forms

import android.net.Uri
import com.belsaro.ui.global.usecases.FormUseCase

internal fun UploadPathCoroutine(
    viewModel: DocUploadViewModel,
    path: Uri,
) {
    // Uploads against the current files list model's id, passing isDismissed as the pending flag.
    val formUseCase: FormUseCase = viewModel.formUseCase
    val isPending = viewModel.navArgs.isDismissed
    val filesListModel = formUseCase.getFilesListModel()
    val details = filesListModel.id
    formUseCase.docUploadUseCase.upload(details, path, isPending)
}

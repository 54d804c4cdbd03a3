package com.belsaro.ui.features.forms

internal suspend fun FormFilesViewModel.runWithLoading(onComplete: () -> Unit) {
    this.isDeletingAll.value = true
    // onComplete runs only after resetSession returns, while isDeletingAll is still true.
    this.docUploadUseCase.resetSession()
    onComplete()
    this.isDeletingAll.value = false
}

package com.belsaro.ui.features.forms

internal suspend fun FormFilesViewModel.runWithLoading(onComplete: () -> Unit) {
    this.isUploading.value = true
    // onComplete runs only after resetSession returns, while isUploading is still true.
    this.docUploadUseCase.resetSession()
    onComplete()
    this.isUploading.value = false
}

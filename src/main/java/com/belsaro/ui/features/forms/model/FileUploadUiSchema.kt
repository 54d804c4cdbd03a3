package com.belsaro.ui.features.forms.model

/** Defines the UI schema fields used to display the file preview screen. */
internal data class FileUploadUiSchema(
    val previewDescription: String,
    val previewImage: String,
    val actionButtonLabel: String,
    val description: String?,
    val docAddAnotherButtonTitle: String?,
    val docDoneButtonTitle: String?,
)

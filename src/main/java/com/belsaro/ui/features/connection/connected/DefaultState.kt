package com.belsaro.ui.features.connection.connected

import com.belsaro.ui.global.models.UiString

/**
 * The already-connected screen without employment history: a description and an optional
 * upload-documents button.
 */
internal data class DefaultState(
    val description: UiString,
    val showUploadButton: Boolean,
    val uploadButtonText: String,
) : ConnectedScreenBase()

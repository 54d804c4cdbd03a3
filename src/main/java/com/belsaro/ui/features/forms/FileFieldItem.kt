package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FormFile

/**
 * Keeps the map key together with its file, plus a flag for each list entry.
 */
internal data class FileFieldItem(
    val entry: Map.Entry<String, FormFile>,
    val isPreviousFileField: Boolean,
) : FormFilesListItem()

/*
 * Holds the title, button labels and optional item limit for one field's list of files.
 */
package com.belsaro.ui.features.forms.model

internal data class FilesListModel(
    val fieldId: String,
    val title: String,
    val subtitle: String,
    val addFirstButtonTitle: String,
    val addAnotherButtonTitle: String?,
    val doneButtonTitle: String?,
    val maxItems: Int?,
)

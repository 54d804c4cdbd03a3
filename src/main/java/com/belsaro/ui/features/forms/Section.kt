package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FormFile

/**
 * A titled group of files. Equality compares the title and the whole item list.
 */
internal data class Section(
    val title: String,
    val items: List<FormFile>,
)

package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FormField

/**
 * A titled group of form fields. Equality compares the title and the whole item list.
 */
data class Section(
    val title: String,
    val items: List<FormField>,
)

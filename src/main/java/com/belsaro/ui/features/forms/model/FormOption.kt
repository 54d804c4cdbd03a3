/*
 * One selectable option value, with an image URL that may be null.
 */
package com.belsaro.ui.features.forms.model

internal data class FormOption(
    val value: String,
    val imageUrl: String?,
)

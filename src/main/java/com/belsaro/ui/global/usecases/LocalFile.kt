/*
 * Links a locally picked form file to its form-field category.
 */
package com.belsaro.ui.global.usecases

import com.belsaro.ui.features.forms.model.FormFile

internal data class LocalFile(
    val category: String,
    val file: FormFile
)

/*
 * Pairs one form field map entry with a flag marking a previous file field, as a
 * FormValidationBase.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FormField

internal data class FileFieldItem(
    val entry: Map.Entry<String, FormField>,
    val isPreviousFileField: Boolean,
) : FormValidationBase()

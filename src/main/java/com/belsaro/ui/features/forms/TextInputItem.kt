package com.belsaro.ui.features.forms

/**
 * One form field, where the map entry pairs a field key with its validation.
 */
internal data class TextInputItem(
    val entry: Map.Entry<String, FormInputValidation>,
) : FormItem()

/*
 * Form validation item that holds one named form field entry.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FormField

internal data class TextInputItem(
    val entry: Map.Entry<String, FormField>,
) : FormValidationBase()

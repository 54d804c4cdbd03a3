/*
 * Form validation item that wraps one String-to-FormField map entry.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FormField

internal data class SelectionItem(val entry: Map.Entry<String, FormField>) : FormValidationBase()

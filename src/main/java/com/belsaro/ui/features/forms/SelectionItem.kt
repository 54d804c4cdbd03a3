package com.belsaro.ui.features.forms

/**
 * Equality comes from the wrapped entry, and the star projections accept any key and value types.
 */
data class SelectionItem(val entry: Map.Entry<*, *>) : FormValidationBase()

package com.belsaro.ui.utils

/**
 * A screen that handles the back press itself in isEnabled(). The activity's back callback reads
 * it as a Validatable; such a screen counts as valid, like one that says nothing.
 */
interface BackButtonHandlingFragment : Validatable {
    override fun isValid(): Boolean = true
}

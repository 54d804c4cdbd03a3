package com.belsaro.ui.utils

/**
 * A screen that handles the back press itself, in isEnabled() or in onBackPressed(). The
 * activity's back callback reads it as a Validatable: isEnabled() asks onBackPressed(), and true
 * means the screen has handled it. Such a screen counts as valid, like one that says nothing.
 */
interface BackButtonHandlingFragment : Validatable {
    override fun isValid(): Boolean = true

    override fun isEnabled(): Boolean = onBackPressed()

    fun onBackPressed(): Boolean = false
}

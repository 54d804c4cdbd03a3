/*
 * Boolean callback that acts only when the form state has an existing link, hiding the consent
 * view on consent and showing it otherwise.
 */
package com.belsaro.ui.features.forms

import android.view.View

internal class ConsentVisibilityHandler(private val fragment: FormFragment) : (Boolean) -> Unit {

    override fun invoke(hasConsent: Boolean) {
        if (!fragment.formState.hasExistingLink) {
            return
        }

        fragment.binding.consentView.visibility = if (hasConsent) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}

/*
 * Sets the fragment's loading flag, then recomputes card visibility so the cards reflect the new
 * flag.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class FragmentFlagSetter(private val fragment: LinkItemLoginFragment) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        fragment.isLoading = p1
        fragment.updateCardVisibility()
    }

}

/*
 * Action that hides the holder's flag progress bar with GONE, so it takes no layout space.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.view.View

class HideLinkViewLambda(
    private val binding: CountryViewHolder,
) : Function0<Unit> {
    override fun invoke() {
        binding.flagProgressBar.visibility = View.GONE
    }
}

/*
 * Sets a view's background to the drawable the type indication view model names, resolved through
 * the login fragment's context.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.view.View
import androidx.core.content.ContextCompat

internal class BackgroundApplier(
    val linkItemLoginFragment: LinkItemLoginFragment,
    val typeIndicationViewModel: TypeIndicationViewModel,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // requireContext throws if the fragment is not attached, so invoke this only while it is.
        view.background = ContextCompat.getDrawable(
            linkItemLoginFragment.requireContext(),
            typeIndicationViewModel.gradientBackground,
        )
    }
}

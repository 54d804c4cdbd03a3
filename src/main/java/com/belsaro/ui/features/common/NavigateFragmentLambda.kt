/*
 * Navigates the held fragment along the auth method selection action whenever invoked, for use as
 * a click callback.
 */
package com.belsaro.ui.features.common

import androidx.fragment.app.Fragment
import com.belsaro.BelsaroViewIds
import com.belsaro.ui.navigate

class NavigateFragmentLambda(private val fragment: Fragment) : () -> Unit {

    override fun invoke() {
        fragment.navigate(BelsaroViewIds.authMethodSelectAction)
    }
}

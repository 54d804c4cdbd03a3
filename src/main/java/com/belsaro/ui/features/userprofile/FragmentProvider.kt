/*
 * Returns the fragment it was built with on every call. UserProfileViewModelProvider reads its
 * view model store from it.
 */
package com.belsaro.ui.features.userprofile

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class FragmentProvider(
    private val fragment: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}

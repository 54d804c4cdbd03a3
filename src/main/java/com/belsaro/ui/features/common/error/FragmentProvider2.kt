/*
 * Returns the same fragment on every call, so ViewModelLazyProvider uses that fragment's own
 * view-model store.
 */
package com.belsaro.ui.features.common.error

import androidx.fragment.app.Fragment

class FragmentProvider2(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

package com.belsaro.ui.features.common.error

import androidx.fragment.app.Fragment

/**
 * Simple wrapper for owner [fragment]
 *
 * @property fragment
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    /**
     * Always returns the fragment given at construction, which serves as the view-model store
     * owner.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}

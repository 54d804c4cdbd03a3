/*
 * Function object that returns the same fragment it was constructed with.
 */
package com.belsaro.ui.features.search

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

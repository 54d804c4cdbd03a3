/*
 * Function object that returns the fragment passed to its constructor, unchanged.
 */
package com.belsaro.ui

import androidx.fragment.app.Fragment

internal class FragmentReferenceProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

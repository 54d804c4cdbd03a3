/*
 * Supplies the fragment it was built with and returns that same instance on every call.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment

private class ParentFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

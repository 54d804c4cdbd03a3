/*
 * Hands back the same fragment on every call, for code that takes a fragment supplier.
 */
package com.belsaro.ui.features.connection.connecting

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

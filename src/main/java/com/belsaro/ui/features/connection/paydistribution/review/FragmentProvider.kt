/*
 * Returns the same fragment it was constructed with on every call.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

/*
 * A provider that returns the same fragment it was built with on every call.
 */
package com.belsaro.ui.features.connection.connected

import androidx.fragment.app.Fragment

internal class FragmentProviderLambda(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

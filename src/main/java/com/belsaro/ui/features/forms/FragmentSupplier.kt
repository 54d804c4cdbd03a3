/*
 * Returns the same wrapped fragment every time it is invoked.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}

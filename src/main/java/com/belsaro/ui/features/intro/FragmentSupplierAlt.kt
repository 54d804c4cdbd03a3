/*
 * Wraps a fragment in a function that returns that same instance.
 */
package com.belsaro.ui.features.intro

import androidx.fragment.app.Fragment

class FragmentSupplierAlt(val fragment: Fragment): Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}

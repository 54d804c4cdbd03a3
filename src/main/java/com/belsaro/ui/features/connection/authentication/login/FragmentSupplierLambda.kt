/*
 * Supplies the fragment captured at construction, and every call returns that same instance.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.fragment.app.Fragment

class FragmentSupplierLambda(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}

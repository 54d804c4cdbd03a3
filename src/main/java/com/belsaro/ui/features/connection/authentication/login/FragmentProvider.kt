/*
 * Function that returns the same fragment it was built with on every call.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }

}

/*
 * Returns its stored fragment on every call, so it can serve as a () -> Fragment producer.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.fragment.app.Fragment

class FragmentSelfProvider(
    val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}

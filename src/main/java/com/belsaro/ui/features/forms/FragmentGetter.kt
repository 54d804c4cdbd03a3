/*
 * Lambda that returns the Fragment it was built with on every call.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment

class FragmentGetter(
    private val fragment: Fragment
) : kotlin.Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}

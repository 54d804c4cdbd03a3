package com.belsaro.ui.features.connection.paydistribution.review

import androidx.fragment.app.Fragment

/** Supplies the fragment it was created with */
class FragmentProvider3(val component1: Fragment) : () -> Fragment {
    /**
     * Always returns the fragment given to the constructor, with no lookup.
     */
    override fun invoke(): Fragment {
        return component1
    }
}

/*
 * Returns a getter that always yields the fragment passed in.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment

internal fun OwnerFragmentGetter(fragment: Fragment): () -> Fragment {
    return { fragment }
}

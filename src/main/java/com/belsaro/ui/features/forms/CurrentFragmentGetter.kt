/*
 * Returns a getter that always yields the fragment passed in, captured when the getter is built.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment

internal fun CurrentFragmentGetter(fragment: Fragment): () -> Fragment {
    return { fragment }
}

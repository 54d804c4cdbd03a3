/*
 * Returns a getter that yields the fragment captured when it was created.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment

internal fun ParentFragmentGetter(fragment: Fragment): () -> Fragment {
    return { fragment }
}

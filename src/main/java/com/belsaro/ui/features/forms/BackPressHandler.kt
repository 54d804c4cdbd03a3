package com.belsaro.ui.features.forms

import androidx.fragment.app.FragmentActivity

/**
 * Passes a back press to
 * the activity's dispatcher.
 */
internal fun backPressHandler(activity: FragmentActivity?): () -> Unit {
    // With a null activity, the returned lambda does nothing when invoked.
    return { activity?.onBackPressedDispatcher?.onBackPressed() }
}

/*
 * Callback that, when invoked, asks the activity, if present, to dispatch a close link.
 */
package com.belsaro.ui.features.forms

import com.belsaro.BelsaroMainActivity

internal class ActivityCallbackLambda(
    private val activity: BelsaroMainActivity?,
) : () -> Unit {
    override fun invoke() {
        activity?.dispatchCloseLink("x")
    }
}

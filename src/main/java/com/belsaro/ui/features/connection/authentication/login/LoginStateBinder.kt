/*
 * Applies a non-null TypeIndicationViewModel to the fragment. Text styling goes to the title view
 * and the background to the container view, each through ensureViewForRendering.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.common.extensions.ensureViewForRendering

private class LoginStateBinder(
    private val fragment: LinkItemLoginFragment,
) : Function1<TypeIndicationViewModel?, Unit> {

    override fun invoke(viewModel: TypeIndicationViewModel?) {
        // A null view model leaves both views untouched.
        if (viewModel == null) return

        val titleView = fragment.binding2.titleView
        ensureViewForRendering({
            applyTextStyle(fragment, viewModel)
        }, titleView)

        val containerView = fragment.binding2.containerView
        ensureViewForRendering({
            applyBackground(fragment, viewModel)
        }, containerView)
    }
}

/*
 * Action that, when invoked, tells the fragment to handle a login state of true.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class FragmentFlagLambda(
    private val fragment: LinkItemLoginFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.handleLoginState(
            value = true,
        )
    }
}

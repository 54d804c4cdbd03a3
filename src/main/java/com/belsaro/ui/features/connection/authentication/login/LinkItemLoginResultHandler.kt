/*
 * Result callback that ignores the model it receives and only has the fragment recompute its card
 * visibility.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.features.connection.authentication.login.models.LoginModelBase

private class LinkItemLoginResultHandler(
    private val fragment: LinkItemLoginFragment,
) : Function1<LoginModelBase, Unit> {

    override fun invoke(model: LoginModelBase) {
        fragment.updateCardVisibility()
    }
}

package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.features.connection.authentication.login.models.LoginModelBase

/**
 * Shows or hides the card under the login form for each new card state.
 */
internal class CardStateHandler(private val fragment: LinkItemLoginFragment) : (LoginModelBase?) -> Unit {
    override fun invoke(card: LoginModelBase?) {
        fragment.updateCardVisibility()
    }
}

package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.BelsaroViewIds
import com.belsaro.ui.NavigationUtils

class UserVerificationNavigation(private val fragment: UserVerificationFragment) :
    () -> Unit {

    override fun invoke() {
        // Goes from the user verification screen to the login destination.
        NavigationUtils.navigate(fragment, BelsaroViewIds.loginDestination)
    }

}

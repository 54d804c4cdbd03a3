/*
 * Navigation action that sends the user verification fragment to the login destination.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.BelsaroViewIds
import com.belsaro.ui.navigate

internal class UserVerificationNavigation(private val fragment: UserVerificationFragment) :
    () -> Unit {

    override fun invoke() {
        fragment.navigate(BelsaroViewIds.loginDestination)
    }

}

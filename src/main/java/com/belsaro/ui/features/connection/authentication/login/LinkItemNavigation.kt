/*
 * Navigation action that sends the link item login fragment to the login destination.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.BelsaroViewIds
import com.belsaro.ui.navigate

internal class LinkItemNavigation(private val fragment: LinkItemLoginFragment) : () -> Unit {

    override fun invoke() {
        fragment.navigate(BelsaroViewIds.loginDestination)
    }

}

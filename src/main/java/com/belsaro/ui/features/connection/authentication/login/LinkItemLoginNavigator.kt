package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.BelsaroViewIds
import com.belsaro.ui.NavigationUtils

/**
 * Navigates from the login fragment to the BelsaroViewIds.R destination.
 */
class LinkItemLoginNavigator(val fragment: LinkItemLoginFragment) : () -> Unit {
  override fun invoke() {
    NavigationUtils.navigate(fragment, BelsaroViewIds.R)
  }
}

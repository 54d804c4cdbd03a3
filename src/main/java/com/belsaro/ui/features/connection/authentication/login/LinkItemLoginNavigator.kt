package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.BelsaroViewIds
import com.belsaro.ui.navigate

/**
 * Navigates from the login fragment to the BelsaroViewIds.R destination.
 */
internal class LinkItemLoginNavigator(val fragment: LinkItemLoginFragment) : () -> Unit {
  override fun invoke() {
    fragment.navigate(BelsaroViewIds.R)
  }
}

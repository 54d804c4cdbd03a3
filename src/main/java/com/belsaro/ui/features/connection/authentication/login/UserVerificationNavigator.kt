package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.BelsaroViewIds
import com.belsaro.ui.NavigationUtils

/**
 * Navigates from the verification fragment to the BelsaroViewIds.R destination.
 */
class UserVerificationNavigator(val fragment: UserVerificationFragment) : () -> Unit {
  override fun invoke() {
    NavigationUtils.navigate(fragment, BelsaroViewIds.R)
  }
}

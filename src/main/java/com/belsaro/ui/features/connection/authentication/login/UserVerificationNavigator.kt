package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.BelsaroViewIds
import com.belsaro.ui.navigate

/**
 * Navigates from the verification fragment to the BelsaroViewIds.R destination.
 */
internal class UserVerificationNavigator(val fragment: UserVerificationFragment) : () -> Unit {
  override fun invoke() {
    fragment.navigate(BelsaroViewIds.R)
  }
}

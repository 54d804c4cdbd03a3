/*
 * Leaves the error screen once it is dismissed. It goes to the token-expired screen only when that
 * is allowed and the throwable is an UnknownErrorException. Every other case goes to the
 * client-error screen, and a null fragment does nothing.
 */
package com.belsaro

import androidx.fragment.app.Fragment
import com.belsaro.ui.navigate
import com.belsaro.ui.global.ThrowableError
import com.belsaro.ui.global.models.UnknownErrorException

private class NavigateOnDismiss(
  private val helper: ThrowableError,
  private val fragment: Fragment?
) : () -> Unit {
  override fun invoke() {
    if (helper.allowTokenExpireScreen && helper.throwable is UnknownErrorException) {
      fragment?.navigate(R.id.action_errorScreenFragment_to_tokenExpiredFragment)
    } else {
      fragment?.navigate(R.id.action_errorScreenFragment_to_clientErrorFragment)
    }
  }
}

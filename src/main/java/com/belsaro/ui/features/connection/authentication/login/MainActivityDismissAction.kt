/*
 * Returns the main activity to its root destination when invoked as a dismiss callback.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.BelsaroMainActivity

internal class MainActivityDismissAction(val activity: BelsaroMainActivity) : () -> Unit {
  override fun invoke() {
    activity.popToRootDestination()
  }
}

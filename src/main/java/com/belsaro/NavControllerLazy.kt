/*
 * Finds the NavController of the nav_host_fragment view. It throws if that view or its controller
 * isn't there yet.
 */
package com.belsaro

import androidx.navigation.NavController
import androidx.navigation.findNavController

private class NavControllerLazy(
  private val activity: BelsaroMainActivity
) : () -> NavController {
  override fun invoke(): NavController {
    return activity.findNavController(R.id.nav_host_fragment)
  }
}

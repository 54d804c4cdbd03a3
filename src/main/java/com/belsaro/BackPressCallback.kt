/*
 * Decides what a back press does from the top fragment and the current back stack entry. On a root
 * entry (IS_ROOT argument true) whose fragment passes validation, the link closes with "x".
 * Otherwise a fragment that isn't Validatable, or is disabled, pops to root. An enabled
 * Validatable fragment ignores the press.
 */
package com.belsaro

import androidx.activity.OnBackPressedCallback
import com.belsaro.ui.utils.Validatable

private class BackPressCallback(
  private val activity: BelsaroMainActivity
) : (OnBackPressedCallback) -> Unit {
  override fun invoke(callback: OnBackPressedCallback) {
    val top = activity.findTopFragment()
    val current = top as? Validatable
    val isRoot = activity.navController.currentBackStackEntry?.arguments?.getBoolean("IS_ROOT") == true
    // A fragment that isn't Validatable counts as valid, so on a root entry it closes the link.
    val valid = current?.isValid() ?: true
    when {
      isRoot && valid -> activity.dispatchCloseLink("x")
      // Reached off root, or on root with an invalid fragment; an invalid but disabled one still
      // pops to root.
      current == null || !current.isEnabled() -> activity.popToRootDestination()
    }
  }
}

/*
 * Stores one NavigationBar call's icon, index, content lambdas and flags, and replays that call
 * whenever the Composer invokes it as a two-argument function.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.belsaro.ui.utils.NavIcon

/** Recomposes [NavigationBar] with the arguments it was first called with. */
class NavigationBarScope(private val navIcon: NavIcon, private val index: Int, private val leadingContent: (Composer, Int) -> Unit, private val trailingContent: (Composer, Int) -> Unit, private val changedFlags: Int, private val defaultFlags: Int) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
  // Sets the lowest bit of the stored changed flags first.
  NavigationBar(navIcon, index, leadingContent, trailingContent, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
  }
}

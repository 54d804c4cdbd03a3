/*
 * Stores a Screen call's content, loader, loading content and flags, replaying that call each time
 * the Composer invokes it.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Recomposes [Screen] with the arguments it was first called with. */
class ScreenScope(private val content: (Composer, Int) -> Unit, private val loader: TimedLoader, private val loadingContent: (Any?, Any?, Any?) -> Unit, private val changedFlags: Int, private val defaultFlags: Int) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
  // The lowest bit of the stored changed flags is set first.
  Screen(content, loader, loadingContent, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
  }
}

/*
 * Holds the arguments of one LinkItemLogo call, so invoking it with a Composer runs that call
 * again with the same values. The incoming flags are ignored, and changed or 1 is passed through
 * updateChangedFlags instead.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ComposeContentLambda(
  private val modifier: Modifier,
  private val size: Float,
  private val color: Long,
  private val icon: LinkItemIcon,
  private val title: String,
  private val changed: Int,
  private val defaults: Int
) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, flags: Int) {
    LinkItemLogo(modifier, this.size, this.color, this.icon, this.title, composer, updateChangedFlags(changed or 1), defaults)
  }
}

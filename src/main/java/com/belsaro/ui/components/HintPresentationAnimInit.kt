/*
 * Supplies BelsaroTextField's lazy hint presentation targets as CompactButtonSizes for its owner.
 */
package com.belsaro.ui.components

class HintPresentationAnimInit(
  private val owner: BelsaroTextField
) : Function0<ButtonSizes> {
  public override fun invoke(): ButtonSizes = CompactButtonSizes(owner)
}

package com.belsaro.ui.features.connection.paydistribution.review

import kotlin.math.abs

// Peaks at 1 when max - value is 240 and falls linearly to 0 at 0 and 480.
object ProgressFractionFunction : Function2<Int, Int, Float> {
  /**
   * Example: max 1000 and value 820 give 180, which maps to 0.75.
   */
  override fun invoke(value: Int, max: Int): Float =
    ((abs((max - value - 240) / 240f) - 1f) * -1f).coerceIn(0f, 1f)
}

package com.belsaro.common.extensions

import android.content.res.Resources

/**
 * Density-independent pixels to pixels, with the display density of the system resources.
 */
val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun dpToPx(dp: Int): Int = dp.dpToPx

/**
 * Density-independent pixels to pixels, unrounded.
 */
fun dp(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

/*
 * Drives the alpha of a shadow view from the scroll of a RecyclerView. The constructor registers a
 * scroll-change listener, and each callback updates the shared scrollOffset. That offset is then
 * mapped to an alpha clamped to the range 0 to 1.
 */
package com.belsaro.ui.utils

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

// Fades the shadow line in with the scroll offset, fully visible from 40px
internal class ScrollShadowController(
    scrollView: RecyclerView,
    shadowLine: ConstraintLayout
) {
    val shadowView: View = shadowLine

    private var scrollOffset = 0

    private fun updateShadowFromDelta(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Adds the reported oldScrollY to a running total rather than storing one position:
        // reports of 15 then 25 give 40 and full opacity.
        scrollOffset += oldScrollY
        // abs makes negative totals raise the alpha too: -20 gives 0.5, and anything past ±40
        // gives 1.
        shadowView.alpha = max(min(abs(scrollOffset / 40.0), 1.0), 0.0).toFloat()
    }

    private fun updateShadowFromOffset(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Overwrites the offset with the absolute scrollY instead of accumulating it.
        scrollOffset = scrollY
        shadowView.alpha = max(min(abs(scrollY / 40.0), 1.0), 0.0).toFloat()
    }

    init {
        if (scrollView is RecyclerView) {
            scrollView.setOnScrollChangeListener {
                view, scrollX, scrollY, oldScrollX, oldScrollY ->
                updateShadowFromDelta(
                    view,
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            }
        } else {
            scrollView.setOnScrollChangeListener {
                    view, scrollX, scrollY, oldScrollX, oldScrollY ->
                updateShadowFromOffset(
                    view,
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            }
        }
    }
}

/*
 * Ties the header, badge and divider to the list's vertical scroll. Each scroll event recomputes
 * the header offset, updates badge visibility (always hidden while focused) and divider alpha.
 * Unless another animation is running, it then moves the header and image at once.
 */
package com.belsaro.ui.features.search

import android.animation.AnimatorSet
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.ui.utils.animateAlpha
import com.belsaro.ui.utils.animateTranslationY
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

internal class ScrollHeaderAnimator(private val host: SearchScreen) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val headerTopOffset = recyclerView.computeVerticalScrollOffset() + host.headerHeight
        host.badgeVisible = headerTopOffset < host.inputTopOffset

        host.binding.navigationBar.connectionsBadgeVisible = (
                when (host.state) {
                    SearchFocusState.FOCUSED -> false
                    SearchFocusState.IDLE -> host.badgeVisible
                })

        // Clamps headerTopOffset into 0..itemsTopOffset. For example, an offset of 150 with
        // itemsTopOffset 100 gives 100, so the unfocused divider offset is 50 and the alpha caps
        // at 1.
        val alphaValue = min(headerTopOffset.toFloat(), host.itemsTopOffset.toFloat()).coerceAtLeast(0f)
        val offset: Int = if (host.state != SearchFocusState.FOCUSED) {
            (headerTopOffset - alphaValue).roundToInt()
        } else {
            headerTopOffset
        }

        // The divider is fully visible once the offset reaches 40px
        val alpha = abs(offset.toFloat() / 40.0).coerceIn(0.0, 1.0)
        host.binding.divider.alpha = alpha.toFloat()

        if (host.animating) {
            // Scrolling doesn't move the header while an animation is running
            return
        }
        // The header moves up and the image moves down by the same amount, and the zero duration
        // applies both immediately.
        host.scrollOffset = -alphaValue

        val animator = AnimatorSet()
        animator.animateTranslationY(host.binding.headerLayout, -alphaValue)
        animator.animateTranslationY(host.binding.imageView, alphaValue)
        animator.duration = 0
        animator.start()
    }
}

/*
 * Top navigation bar holding a title, back and close buttons, a connections badge and a logo, with
 * content that fades in as a watched view scrolls. setupBorderDisplayOnScroll hooks a scrolling
 * view so each scroll writes a position into observedScrollPosition, whose setter maps it to the
 * content layout's alpha. The badge fades in or out, and its clickable flag also records whether
 * it is currently shown. Setting a back or close listener always passes true to the other button's
 * visibility helper.
 */
package com.belsaro.ui.components

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.LayoutIds
import com.belsaro.StyleableAttributes
import com.belsaro.common.extensions.setHiddenOrVisible
import com.belsaro.databinding.LinkItemBinding
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

internal class BelsaroNavigationBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Public, so callers can reach bound views directly besides the properties below.
     */
    val binding = LinkItemBinding.bind(inflate(context, LayoutIds.belsaroNavigationBar, this))

    var title: String? = null
        set(value) {
            field = value
            binding.labelView.text = value
        }

    var onConnectionsBadgeClick: ((View) -> Unit)?
        get() = null
        set(value) {
            binding.connectionsBadge.setOnClickListener(
                if (value != null) View.OnClickListener { view -> value(view) } else null
            )
        }

    var connectionsBadgeVisible: Boolean = false
        set(value) {
            // Compares against isClickable rather than the field, so the fade runs only when the
            // requested value differs from the badge's current clickable state; repeating the same
            // value starts no animation.
            if (binding.connectionsBadge.isClickable != value) {
                ObjectAnimator.ofFloat(
                    binding.connectionsBadge,
                    View.ALPHA,
                    if (value) 1f else 0f
                ).apply {
                    // Before the first layout the fade takes zero milliseconds, so an initial
                    // value applies at once; once laid out it takes 100 ms.
                    duration = if (binding.rootView.isLaidOut) {
                        100
                    } else {
                        0
                    }
                    startDelay = 0
                }.start()
            }
            binding.connectionsBadge.isClickable = value
            field = value
        }

    var observedScrollPosition: Int = 0
        set(value) {
            field = value
            // Alpha is |position| / 40 clamped to 0..1: 0 gives 0, 20 gives 0.5, 40 or more gives
            // 1, and -20 gives 0.5 through abs.
            binding.contentLayout.alpha = max(min(abs(field.toDouble() / 40), 1.0), 0.0).toFloat()
        }

    val navBarLinkItemLogoView: BelsaroLinkItemLogo
        get() = binding.navBarLinkItemLogo

    init {
        context.obtainStyledAttributes(attributeSet, StyleableAttributes.BelsaroNavigationBar, defStyleAttr, 0).also { styleableAttributes ->
            val title = styleableAttributes.getString(StyleableAttributes.BelsaroNavigationBar_title)
            styleableAttributes.recycle()

            this.title = title
        }
    }

    fun setBackButtonClickListener(listener: OnClickListener?) {
        binding.navBackButton.setOnClickListener(listener)
        // The back button is passed true only when listener is null, and the close button is
        // passed true regardless.
        binding.navBackButton.setHiddenOrVisible(listener == null)
        binding.navCloseButton.setHiddenOrVisible(true)
    }

    fun setCloseButtonClickListener(listener: OnClickListener?) {
        binding.navCloseButton.setOnClickListener(listener)
        binding.navBackButton.setHiddenOrVisible(true)
        // Mirrors setBackButtonClickListener with the roles of the two buttons swapped.
        binding.navCloseButton.setHiddenOrVisible(listener == null)
    }

    fun setupBorderDisplayOnScroll(scrollView: View) {
        // A RecyclerView is routed to ScrollPositionListener with this bar; any other view reports
        // through setOnScrollChangeListener, which replaces any scroll-change listener already set
        // on it.
        if (scrollView is RecyclerView) {
            scrollView.addOnScrollListener(
                ScrollPositionListener(
                    this
                )
            )
        } else {
            scrollView.setOnScrollChangeListener(
                { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    this.onScrollChanged(
                        v,
                        scrollX,
                        scrollY,
                        oldScrollX,
                        oldScrollY
                    )
                }
            )
        }
    }

    private fun onScrollChanged(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Only the vertical offset is used; the view and the other offsets are not read.
        observedScrollPosition = scrollY
    }
}

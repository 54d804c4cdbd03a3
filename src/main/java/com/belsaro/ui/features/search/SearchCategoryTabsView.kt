/*
 * Lays out search category tabs in one row, choosing a spacing scheme in onLayout. One or two tabs
 * are centered with a fixed gap. Three or more tabs that fit the parent share its free width
 * evenly. Three or more that overflow get widened gaps, so that one tab ends near the parent's
 * right edge. Every pass re-measures all children at this view's measured height and then resizes
 * the view itself through layoutSelf.
 */
package com.belsaro.ui.features.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.belsaro.common.extensions.dpToPx

class SearchCategoryTabsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

  companion object {
    @JvmField
    val tabSpacing = dpToPx(16)
  }

  private var inSelfLayout = false

  private fun layoutSelf(l: Int, t: Int, r: Int, b: Int) {
    inSelfLayout = true
    // The finally resets the flag even if layout throws; otherwise every later onLayout would
    // return without placing children.
    try {
      layout(l, t, r, b)
    } finally {
      inSelfLayout = false
    }
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    // A nested layout() call from this method keeps the positions just set.
    if (inSelfLayout) return
    val childHeight = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
    // Sum of the widths of the visible tabs
    var childWidths = 0
    val childCount = childCount
    for (index in 0 until childCount) {
      val child = getChildAt(index)
      // Each child gets an unbounded width to find its natural width, but only visible ones add to
      // childWidths, while spacingCount still counts every child.
      child.measure(MeasureSpec.UNSPECIFIED, childHeight)
      if (child.visibility == View.VISIBLE) {
        childWidths += child.measuredWidth
      }
    }
    val spacingCount = (childCount - 1)
    // Example at 3px per dp: three tabs of 100px with tabSpacing 48 give totalWidth 396 before
    // padding.
    val totalSpacing = tabSpacing * spacingCount
    val totalWidth = childWidths + totalSpacing
    val horizontalPadding = paddingStart + paddingEnd
    val requiredWidth = totalWidth + horizontalPadding
    // Only three or more tabs reach the overflow and even-spread schemes.
    if (childCount > 2) {
      if (requiredWidth > (parent as View).width) {
        // Tabs overflow the parent: find the first tab ending near the right edge
        // and spread the extra space over the gaps before it
        val parentWidth = (parent as View).width
        val parentStart = paddingStart
        val parentEnd = parentWidth - tabSpacing
        val endPadding = dpToPx(2)
        val endFrame = parentEnd - endPadding
        var explicitSpacing = 0f
        var shrinkWidth = parentStart
        // The last tab is never tested as a break point. Example at 3px per dp: parentWidth 1000
        // gives endFrame 1000-48-6=946; if tab i=3 ends at 960, each gap gains (40+24)/3 ≈ 21.3px.
        for (i in 0 until childCount - 1) {
          val child = getChildAt(i)
          if (i > 0) {
            shrinkWidth += tabSpacing
          }
          shrinkWidth += child.measuredWidth
          if (endFrame <= shrinkWidth && shrinkWidth <= parentWidth) {
            val available = parentWidth - shrinkWidth
            val maxAmountOverflow = dpToPx(8)
            // When i is 0 the spacing stays 0, which avoids dividing by zero. If no tab ends
            // inside [endFrame, parentWidth], plain tabSpacing is used.
            explicitSpacing = if (i > 0) (available + maxAmountOverflow).toFloat() / i else 0f
            break
          }
        }
        var x = parentStart + 0f
        for (i in 0 until childCount) {
          val child = getChildAt(i)
          if (i > 0) {
            x += (tabSpacing + explicitSpacing)
          }
          val childRequiredWidth = child.measuredWidth
          val widthSpec = MeasureSpec.makeMeasureSpec(childRequiredWidth, MeasureSpec.EXACTLY)
          val heightSpec = MeasureSpec.makeMeasureSpec(this.measuredHeight, MeasureSpec.EXACTLY)
          child.measure(widthSpec, heightSpec)
          child.layout(x.toInt(), 0, x.toInt() + childRequiredWidth, height)
          x += childRequiredWidth
        }
        // The view's right edge becomes the last tab's end plus paddingEnd, which can lie beyond
        // the parent's width.
        layoutSelf(l, t, x.toInt() + paddingEnd, b)
      } else {
        // Tabs fit: distribute the free space evenly between them
        val parentWidth = (parent as View).width
        val parentStart = paddingStart
        val parentEnd = paddingEnd
        val availableWidth = parentWidth - (parentStart + parentEnd)
        val remainingWidth = availableWidth - childWidths
        // childCount is above 2 here, so the divisor is at least 2. Example: availableWidth 900
        // with tabs totalling 600 across four tabs gives 100px per gap.
        val spacingAdjustment = remainingWidth.toFloat() / (childCount - 1)
        val adjustedSpacing = maxOf(spacingAdjustment, 0f)
        val excessChildWidth = (childWidths - availableWidth).toFloat() / childCount
        // Tabs shrink only when their widths exceed the padded width; otherwise the clamp keeps
        // each tab at its natural width.
        val adjustedChildWidth = maxOf(excessChildWidth, 0f)
        var x = paddingStart.toFloat()
        for (i in 0 until childCount) {
          val child = getChildAt(i)
          if (i > 0) {
            x += adjustedSpacing
          }
          val childRequiredWidth = child.measuredWidth - adjustedChildWidth
          val widthSpec = MeasureSpec.makeMeasureSpec(childRequiredWidth.toInt(), MeasureSpec.EXACTLY)
          val heightSpec = MeasureSpec.makeMeasureSpec(this.measuredHeight, MeasureSpec.EXACTLY)
          child.measure(widthSpec, heightSpec)
          child.layout(x.toInt(), 0, (x + childRequiredWidth).toInt(), height)
          x += childRequiredWidth
        }
        // The view stretches to the parent's full width.
        layoutSelf(l, t, (parent as View).width, b)
      }
    } else {
      // Few tabs: center them with a fixed gap
      val horizontalSpacing = dpToPx(40)
      val parentWidth = (parent as View).width
      val parentStart = paddingStart
      val parentEnd = paddingEnd
      val availableWidth = parentWidth - (parentStart + parentEnd)
      val totalSpacingWidth = childWidths + horizontalSpacing * spacingCount
      val remainingWidth = availableWidth - totalSpacingWidth
      // Half the leftover goes before the first tab. Example at 3px per dp: available 1000 and two
      // 200px tabs with a 120px gap leave 480, so x starts 240 past paddingStart. A negative
      // leftover moves the row left.
      val alignmentSpacing = remainingWidth / 2
      val startPadding = paddingStart
      var x = startPadding + alignmentSpacing
      for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (i > 0) {
          x += horizontalSpacing
        }
        val childRequiredWidth = child.measuredWidth
        val widthSpec = MeasureSpec.makeMeasureSpec(childRequiredWidth, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(this.measuredHeight, MeasureSpec.EXACTLY)
        child.measure(widthSpec, heightSpec)
        child.layout(x, 0, x + childRequiredWidth, height)
        x += childRequiredWidth
      }
      // As in the even-spread branch, the view takes the parent's full width, and the flag stops
      // this resize from repeating the pass.
      layoutSelf(l, t, (parent as View).width, b)
    }
  }
}

package com.belsaro.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Implementation of [ConstraintLayout] which draws its first child with a ring of [dp] width
 * punched out around its second child, so that the two overlapping circles appear separated.
 */
class OverlappedCircleImages @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

  /** The size of one density-independent pixel in pixels. */
  private val dp by lazy { context.resources.displayMetrics.density }

  /**
   * @param canvas The [Canvas] on which the child is drawn; it is clipped first when the child is
   * the first child.
   * @param child The child view to draw.
   * @param drawingTime The time at which the drawing occurs.
   *
   * @return Any value returned by [super.drawChild]; [super.drawChild] is only evaluated *after* this
   * view's [Canvas] clipping has been applied.
   */
  override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
    // With fewer than two children nothing is clipped, and every child draws normally.
    if (childCount >= 2 && child != null) {
      /** The top child of this view. */
      val topChild = getChildAt(1)
      /** The bottom child of this view. */
      val bottomChild = getChildAt(0)

      /** The drawing area of the top child. */
      val drawingRect = Rect()

      // Stores in drawingRect the drawing area of the top child.
      topChild.getDrawingRect(drawingRect)
      // Changes the origin measurements of drawingRect from the topChild's layout bounds to this
      // layout's bounds.
      offsetDescendantRectToMyCoords(topChild, drawingRect)

      // Only the bottom child is clipped.
      if (child == bottomChild) {
        /** The drawable area of the top child. */
        val topDrawingRectF = RectF(drawingRect)

        /** The drawable area of the top child grown by [dp] on each side. */
        val drawingRectF = RectF(drawingRect)

        // A negative inset grows the rectangle. With a density of 2.0, the top child's rectangle
        // grows by 2 px on each side, so the ring is 2 px wide. The outer edge is wound clockwise
        // and the inner edge counter-clockwise, so only the band between them is cut out. The
        // bottom child still draws under the top child.
        drawingRectF.inset(-dp.toFloat(), -dp.toFloat())

        /** The ring around the top child to cut out of the bottom child. */
        val outPath = Path().apply {
          // Outer edge of the ring. Its x and y radii are half its width and half its height.
          addRoundRect(drawingRectF, drawingRectF.width() / 2, drawingRectF.height() / 2, Path.Direction.CW)

          // Inner edge of the ring, wound the other way. Its x and y radii are half the width and
          // half the height of the top child.
          addRoundRect(topDrawingRectF, topDrawingRectF.width() / 2, topDrawingRectF.height() / 2, Path.Direction.CCW)
        }

        // Keeps the bottom child from drawing inside the ring.
        canvas.clipOutPath(outPath)
      }
    }

    // The clip set above is already on the canvas when the child is drawn.
    return super.drawChild(canvas, child, drawingTime)
  }
}

/*
 * Re-anchors the target view vertically inside its ConstraintLayout container. Both vertical
 * constraints are cleared first; when last is true the target's bottom is pinned to the
 * container's top, otherwise its top is pinned there. The new constraints are applied, and a
 * ChangeBounds delayed transition animates the move.
 */
package com.belsaro.ui.features.search

import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

internal class TransitionLayoutUpdater(
    private val container: View?,
    private val target: View,
) : (View, Boolean) -> Unit {
    override fun invoke(
        frame: View,
        last: Boolean,
    ) {
        val constraint = ConstraintSet()
        // A null container, or one that is not a ConstraintLayout, makes this cast throw.
        val layout = container as ConstraintLayout
        constraint.clone(layout)
        constraint.clear(target.id, ConstraintSet.TOP)
        constraint.clear(target.id, ConstraintSet.BOTTOM)
        if (last) {
            constraint.connect(
                target.id, ConstraintSet.BOTTOM,
                layout.id, ConstraintSet.TOP, 0,
            )
        } else {
            constraint.connect(
                target.id, ConstraintSet.TOP,
                layout.id, ConstraintSet.TOP, 0,
            )
        }
        constraint.applyTo(layout)
        TransitionManager.beginDelayedTransition(layout, ChangeBounds())
    }
}

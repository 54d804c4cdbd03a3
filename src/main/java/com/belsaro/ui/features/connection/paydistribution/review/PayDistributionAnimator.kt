/*
 * Moves the review card from its initial arrangement to its final one in a single animateLayout
 * call. The call resizes and re-margins the logos, moves the helper logo into the avatars row and
 * rewires ConstraintSet constraints. It also runs fades and translations on the header, captions,
 * dividers, image and secondary button. The isWidthBasedLayout flag only changes timing: when it
 * is false every duration and delay is zero, so the same end state is reached at once. Dimensions
 * are read lazily from the resources and reused by later calls.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.belsaro.databinding.DetailCardBinding
import com.belsaro.ui.utils.animateFloat

/**
 * Moves the logos, texts and dividers of the review screen into their final layout,
 * either animated or instantly.
 */
class PayDistributionAnimator(
    private val resources: Resources,
    private val binding: DetailCardBinding,
) {
    /**
     * Read on the first animateLayout call, not at construction.
     */
    private val dimensions by lazy { resources.reviewDimens }

    fun animateLayout(isWidthBasedLayout: Boolean) {
        // Cubic Bezier easing with control points (0.25, 0.1) and (0.25, 0.1), shared by the
        // header, dividers, image, button and layout transition; the linear interpolator is used
        // only for the caption and title fades.
        val animateInterpolator = PathInterpolator(0.25f, 0.1f, 0.25f, 0.1f)
        val animateInterpolator2 = LinearInterpolator()

        //Hide helper logo
        binding.helperLogo.visibility = View.INVISIBLE

        //Set dimensions for logos
        val logos = listOf(binding.firstLogo, binding.thirdLogo)
        logos.forEach { logo ->
            logo.layoutParams.apply {
                // Each logo becomes a square of gutter size; toInt truncates, so a gutter of 40.7
                // px gives 40.
                width = dimensions.gutter.toInt()
                height = dimensions.gutter.toInt()
            }
        }

        // Fix margin for first logo
        binding.firstLogo.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = dimensions.gutterLarge.toInt()
                // Assigning the params back makes the view request a new layout, so the changed
                // margin takes effect.
                layoutParams = this
            }
        }

        // Header animation
        binding.contentBox.animateFloat(
            View.TRANSLATION_Y,
            dimensions.iconSize,
            if (isWidthBasedLayout) 350L else 0L,
            animateInterpolator
        )

        // Caption animation
        binding.captionThree.animateFloat(
            View.ALPHA,
            0f,
            if (isWidthBasedLayout) 250L else 0L,
            animateInterpolator2
        )

        // Title animation
        binding.labelSix.animateFloat(
            View.ALPHA,
            1f,
            if (isWidthBasedLayout) 300L else 0L,
            animateInterpolator2,
            if (isWidthBasedLayout) 50L else 0L
        )

        // layout changes topmost logos
        val mainLogosSet = ConstraintSet()
        (binding.avatars.parent as ConstraintLayout).removeView(binding.helperLogo)
        // The helper logo must leave its old parent first because a view that already has a parent
        // cannot be added to another. It must also be a child of avatars before the clone, so the
        // set can constrain the third logo against it.
        binding.avatars.addView(binding.helperLogo)
        mainLogosSet.clone(binding.avatars)
        mainLogosSet.connect(binding.thirdLogo.id, ConstraintSet.START, binding.helperLogo.id, ConstraintSet.END)
        mainLogosSet.applyTo(binding.avatars)

        // Update layout constraints
        val cs = ConstraintSet().apply {
            clone(binding.contentBox)
            // The content layout now follows the title. The caption, title and second caption sit
            // below the avatars row with a cornerRadius top margin.
            connect(binding.contentLayout.id, ConstraintSet.TOP, binding.labelSix.id, ConstraintSet.BOTTOM)
            listOf(binding.captionThree, binding.labelSix, binding.captionTwo).forEach { view ->
                connect(view.id, ConstraintSet.TOP, binding.avatars.id, ConstraintSet.BOTTOM, dimensions.cornerRadius.toInt())
            }
            applyTo(binding.contentBox)
        }

        // Fade out dividers with staggered animation
        listOf(
            Triple(binding.dividerOne, dimensions.mediumSpacing, 150L),
            Triple(binding.dividerTwo, dimensions.largeSpacing, 200L),
            Triple(binding.dividerThree, dimensions.extraLargeSpacing, 250L)
        ).forEach { (divider, translation, delay) ->
            AnimatorSet().apply {
                // Each divider starts offset by its own spacing and slides back to 0, while its
                // alpha goes from its current value to 0.1, so it stays faintly visible. Start
                // delays of 150, 200 and 250 ms stagger the three dividers.
                play(ObjectAnimator.ofFloat(divider, View.TRANSLATION_Y, translation, 0f))
                play(
                    ObjectAnimator.ofFloat(divider, View.ALPHA, 0.1f)
                )
                // Delay and duration drop to 0 for the non-width-based layout, so the dividers
                // jump straight to their end values.
                startDelay = if (isWidthBasedLayout) delay else 0
                duration = if (isWidthBasedLayout) 350 else 0
                interpolator = animateInterpolator
                start()
            }
        }

        // Fade out and move the image
        AnimatorSet().apply {
            // Single-value animators start from the image's current translation and alpha, so a
            // repeated call animates from wherever the view already is.
            play(ObjectAnimator.ofFloat(binding.imageView, View.TRANSLATION_Y, dimensions.imageTranslation))
            play(
                ObjectAnimator.ofFloat(binding.imageView, View.ALPHA, 0f)
            )
            duration = if (isWidthBasedLayout) 250 else 0
            interpolator = animateInterpolator
            start()
        }

        // Fade out and move the remaining elements
        AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(binding.labelSeven, View.TRANSLATION_Y, dimensions.spacing))
            play(ObjectAnimator.ofFloat(binding.secondaryButton, View.TRANSLATION_Y, dimensions.spacing))
            play(ObjectAnimator.ofFloat(binding.secondaryButton, View.ALPHA, 0f))
            duration = if (isWidthBasedLayout) 250 else 0
            interpolator = animateInterpolator
            start()
        }

        // Apply transition for layout changes
        val transition = AutoTransition().apply {
            duration = if (isWidthBasedLayout) 350 else 0
            interpolator = animateInterpolator
        }
        // Called after the constraint changes are applied but before the next layout pass, so the
        // transition animates the children of contentBox into their new bounds over 350 ms, or
        // instantly.
        TransitionManager.beginDelayedTransition(binding.contentBox, transition)
    }

}

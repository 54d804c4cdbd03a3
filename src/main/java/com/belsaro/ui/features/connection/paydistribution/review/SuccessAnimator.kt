/*
 * Runs the one-shot change of the detail card from its review look to the result look once pay
 * distribution finishes. playSuccessAnimation starts many independent animators and animator sets
 * on the shared DetailCardBinding views, staggering some with start delays. isPdSuccess chooses
 * the result image, whether labelSeven fades in or out, and whether captionOne appears. Logo sizes
 * follow paddingAnimation, whose per-frame listener calls updateLogoSize. Spacing values come from
 * dimensions, which is built lazily from this instance.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import androidx.constraintlayout.widget.d
import androidx.core.view.isVisible
import androidx.transition.c
import androidx.transition.l
import androidx.transition.n
import com.belsaro.DrawableResources
import com.belsaro.databinding.DetailCardBinding
import com.belsaro.ui.components.BelsaroLinkItemLogo
import com.belsaro.ui.utils.animateFloat

/**
 * Helper class that orchestrates the animation sequence shown when PD completes.
 * Transforms the review UI into the result message state with smooth transitions and adjustments.
 */
class SuccessAnimator(
    private val resources: Resources,
    private val binding: DetailCardBinding,
    private val isPdSuccess: Boolean,
    internal val screenWidth: Int,
) {

    /**
     * Computed once, on first access inside playSuccessAnimation, by SpacingInitializer, which
     * receives this animator. Every padding, offset and margin value below comes from it.
     */
    private val dimensions by lazy(
        SpacingInitializer(this),
    )

    /**
     * Plays the complete success animation sequence.
     */
    fun playSuccessAnimation() {
        // A cubic Bezier easing that starts slowly, speeds up and settles gently. Every animation
        // here uses it except the labelSix and captionTwo fades.
        val bounceInterpolator = PathInterpolator(0.25f, 0.1f, 0.25f, 1f)
        val fadeInterpolator = LinearInterpolator()

        binding.helperLogo.isVisible = false
        // Reads contentLayout's current width, so the card must already be laid out. Before layout
        // this width would be 0.
        binding.divider.layoutParams.width = binding.contentLayout.width

        // Asks the tertiary button to fade in after 700 ms, matching the 700 ms start delay of
        // actionsAnimation below.
        binding.tertiaryButton.animateFloat(
            prop = View.ALPHA,
            targetValue = 1F,
            interpolator = bounceInterpolator,
            duration = 250L,
            delay = 700,
        )

        // An integer animator whose frame value sets the logo sizes through updateLogoSize. Its
        // 400 ms duration is set again anyway by enterAnimation.
        val paddingAnimation = ValueAnimator
            .ofInt(dimensions.startPadding.toInt())
            .setDuration(400)

        paddingAnimation.addUpdateListener { animation ->
            updateLogoSize(animation)
        }

        val enterAnimation = AnimatorSet()
        val constraintSet = d()

        // successLogo is made visible first, otherwise its alpha animation would not be seen.
        binding.successLogo.isVisible = true
        binding.avatars.setPadding(dimensions.columnOffset.toInt(), 0, 0, 0)

        // Each play call adds an independent child, so all four start together with the set.
        // thirdLogo fades out and moves 60 px right while successLogo fades in.
        enterAnimation.play(
            ObjectAnimator.ofFloat(binding.thirdLogo, View.ALPHA, 0f),
        )
        enterAnimation.play(
            ObjectAnimator.ofFloat(
                binding.thirdLogo,
                View.TRANSLATION_X,
                60F,
            ),
        )
        enterAnimation.play(ObjectAnimator.ofFloat(binding.successLogo, View.ALPHA, 1f))
        enterAnimation.play(paddingAnimation)

        // The duration and interpolator set on an AnimatorSet override each child's own values,
        // paddingAnimation's included.
        enterAnimation.duration = 400
        enterAnimation.interpolator = bounceInterpolator

        enterAnimation.start()
        // The listener is added after start, so it misses the start callback but still receives
        // the end callback.
        enterAnimation.addListener(EnterAnimationListener(this))

        binding.headerLayout.animateFloat(
            prop = View.TRANSLATION_Y,
            targetValue = dimensions.endPadding.toFloat(),
            interpolator = bounceInterpolator,
            duration = 350L,
        )

        // labelSix fades out while captionTwo fades in 50 ms later, so the two captions
        // cross-fade.
        binding.labelSix.animateFloat(
            prop = View.ALPHA,
            targetValue = 0F,
            interpolator = fadeInterpolator,
            duration = 250L,
        )

        binding.captionTwo.animateFloat(
            prop = View.ALPHA,
            targetValue = 1F,
            interpolator = fadeInterpolator,
            duration = 350L,
            delay = 50L,
        )

        // Anchors: 3 = top, 4 = bottom.
        val headerConstraints = d()
        headerConstraints.n(binding.headerLayout)
        headerConstraints.q(
            binding.contentLayout.id,
            3,
            binding.captionTwo.id,
            4,
        )
        // captionThree, labelSix and captionTwo each get the same anchors to avatars, using
        // bottomPadding as the margin.
        listOf(binding.captionThree, binding.labelSix, binding.captionTwo).forEach {
            headerConstraints.r(
                it.id,
                3,
                binding.avatars.id,
                4,
                dimensions.bottomPadding.toInt(),
            )
        }
        headerConstraints.i(binding.headerLayout)

        // Each divider gets its own set: it moves down from 0 to 10 px and fades out over 250 ms.
        listOf(binding.dividerOne, binding.dividerTwo, binding.dividerThree).forEach {
            val slideAndFadeAnimation = AnimatorSet()
            slideAndFadeAnimation.play(
                ObjectAnimator.ofFloat(
                    it,
                    View.TRANSLATION_Y,
                    0f,
                    10f,
                ),
            )
            slideAndFadeAnimation.play(ObjectAnimator.ofFloat(it, View.ALPHA, 0f))
            slideAndFadeAnimation.duration = 250
            slideAndFadeAnimation.interpolator = bounceInterpolator
            slideAndFadeAnimation.start()
        }

        val contentChangeAnimation = AnimatorSet()
        // The result image is chosen before it animates, so it fades in already showing success or
        // failure.
        binding.imageView.setImageResource(
            if (isPdSuccess) {
                DrawableResources.pdSuccessImage
            } else {
                DrawableResources.pdFailureImage
            },
        )
        // A single-value ObjectAnimator starts from the property's current value. The image
        // therefore settles to translation 0 and full opacity from wherever the review state left
        // it.
        contentChangeAnimation.play(
            ObjectAnimator.ofFloat(binding.imageView, View.TRANSLATION_Y, 0f),
        )
        contentChangeAnimation.play(
            ObjectAnimator.ofFloat(
                binding.imageView,
                View.ALPHA,
                1F,
            ),
        )
        contentChangeAnimation.duration = 250
        contentChangeAnimation.interpolator = bounceInterpolator
        contentChangeAnimation.start()

        val captionContentChangeAnimation = AnimatorSet()
        // On success labelSeven moves to translation 1 and fades in; on failure it only fades out.
        if (isPdSuccess) {
            captionContentChangeAnimation.play(
                ObjectAnimator.ofFloat(
                    binding.labelSeven,
                    View.TRANSLATION_Y,
                    1F,
                ),
            )
            captionContentChangeAnimation.play(
                ObjectAnimator.ofFloat(
                    binding.labelSeven,
                    View.ALPHA,
                    1F,
                ),
            )
        } else {
            captionContentChangeAnimation.play(
                ObjectAnimator.ofFloat(
                    binding.labelSeven,
                    View.ALPHA,
                    0F,
                ),
            )
        }
        captionContentChangeAnimation.duration = 250
        captionContentChangeAnimation.interpolator = bounceInterpolator
        captionContentChangeAnimation.start()
        // A 1 ms animator effectively jumps the secondary button to translation 1 before it fades
        // in.
        ObjectAnimator.ofFloat(binding.secondaryButton, View.TRANSLATION_Y, 1f).run {
            duration = 1
            interpolator = bounceInterpolator
            startDelay = 0
            start()
        }

        val actionsAnimation =
            AnimatorSet()
        // captionOne appears only when the distribution failed. The secondary button fades in
        // either way after a 700 ms delay.
        if (!isPdSuccess) {
            actionsAnimation.play(ObjectAnimator.ofFloat(binding.captionOne, View.ALPHA, 1f))
        }
        actionsAnimation.play(ObjectAnimator.ofFloat(binding.secondaryButton, View.ALPHA, 1f))
        actionsAnimation.startDelay = 700
        actionsAnimation.duration = 250
        actionsAnimation.interpolator = bounceInterpolator
        actionsAnimation.start()

        val transition: l = c()
        transition.c0(350L)
        transition.e0(bounceInterpolator)
        n.a(binding.headerLayout, transition)
    }

    /**
     * Runs on every frame of paddingAnimation; firstLogo and successLogo both get
     * the current animated value as width and height, so they stay square.
     */
    companion object {
        /**
         * Updates the first logo's constraints in the avatars row and resizes both logos.
         */
        private fun SuccessAnimator.updateLogoSize(animation: ValueAnimator) {
            // Anchor 6 = start.
            val constraintSet = d()
            constraintSet.n(binding.avatars)
            constraintSet.l(binding.firstLogo.id, 6)
            constraintSet.q(
                binding.firstLogo.id,
                6,
                binding.avatars.id,
                6,
            )
            constraintSet.i(binding.avatars)
            // Both logos take the same animated Int on every frame. The cast holds because
            // paddingAnimation was created with ofInt, and requestLayout makes each new size take
            // effect.
            listOf<BelsaroLinkItemLogo>(
                binding.firstLogo,
                binding.successLogo,
            ).forEach {
                it.layoutParams.width = animation.animatedValue as Int
                it.layoutParams.height = animation.animatedValue as Int
                it.requestLayout()
            }
        }
    }
}

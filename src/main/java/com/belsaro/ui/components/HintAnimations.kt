package com.belsaro.ui.components

import com.belsaro.AppResourceIds
import com.belsaro.DimenResources
import com.belsaro.IntegerRes

/*
 * The three hint states of BelsaroFloatingHintEditText, with the offsets and timings that
 * BelsaroTextField (the same view) takes from CompactButtonSizes, RegularButtonSizes and
 * ResourceTimings.
 */

/**
 * The field holds text or has focus: the hint sits above the input, the helper label is hidden.
 */
internal class HintPresentationAnimation(view: BelsaroFloatingHintEditText) :
    BelsaroFloatingHintEditText.HintAnimation {
    override val hintTranslationY: Float = view.resources.getDimension(DimenResources.horizontalPadding)
    override val inputTranslationY: Float = view.resources.getDimension(DimenResources.verticalPadding)
    override val hintAlpha: Float = 1f
    override val alphaDuration: Long = view.resources.getInteger(IntegerRes.hintAnimationDuration).toLong()
    override val helperTranslationY: Float = 0f
    override val textAlpha: Float = 0f
    override val startDelay: Long = 0
    override val textDuration: Long = 0
}

/**
 * Empty and unfocused with an error: as the presentation state, and the helper label shows below.
 */
internal class PlaceholderErrorAnimation(view: BelsaroFloatingHintEditText) :
    BelsaroFloatingHintEditText.HintAnimation {
    override val hintTranslationY: Float = view.resources.getDimension(DimenResources.horizontalPadding)
    override val inputTranslationY: Float = view.resources.getDimension(DimenResources.verticalPadding)
    override val hintAlpha: Float = 1f
    override val alphaDuration: Long = view.resources.getInteger(IntegerRes.hintAnimationDuration).toLong()
    override val helperTranslationY: Float = view.resources.getDimension(DimenResources.horizontalPadding)
    override val textAlpha: Float = 1f
    override val startDelay: Long = 0
    override val textDuration: Long = view.resources.getInteger(AppResourceIds.duration).toLong()
}

/**
 * Empty and unfocused without an error: the hint fades out in place and the helper label fades in
 * after a short delay.
 */
internal class HintHidingAnimation(view: BelsaroFloatingHintEditText) :
    BelsaroFloatingHintEditText.HintAnimation {
    override val hintTranslationY: Float = 0f
    override val inputTranslationY: Float = 0f
    override val hintAlpha: Float = 0f
    override val alphaDuration: Long = view.resources.getInteger(AppResourceIds.mediumDuration).toLong()
    override val helperTranslationY: Float = 0f
    override val textAlpha: Float = 1f
    override val startDelay: Long = view.resources.getInteger(AppResourceIds.shortDuration).toLong()
    override val textDuration: Long = view.resources.getInteger(AppResourceIds.longDuration).toLong()
}

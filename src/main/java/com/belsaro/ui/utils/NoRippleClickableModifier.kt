/*
 * Composed modifier body that makes an element clickable with no visual indication. It remembers
 * one MutableInteractionSource inside its own replaceable group and passes a null indication, so
 * presses show no ripple. The outer group and trace events wrap the whole body and must stay
 * paired.
 */
package com.belsaro.ui.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3

internal class NoRippleClickableModifier(
    private val onClick: () -> Unit,
    private val enabled: Boolean
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        composer.startReplaceableGroup(393053743)
        if (isTraceInProgress()) traceEventStart(
            393053743,
            changed,
            -1,
            "com.belsaro.ui.utils.noRippleClickable.<anonymous> (ModifierUtils.kt:74)"
        )

        // Interaction source remembered across recompositions
        composer.startReplaceableGroup(1028705512)
        // On first composition the slot holds Composer.Empty, so a new source is created and
        // stored. Later recompositions get back the same instance.
        var rememberedSource = composer.rememberedValue()
        if (rememberedSource == Composer.Empty) {
            rememberedSource = MutableInteractionSource()
            composer.updateRememberedValue(rememberedSource)
        }
        val interactionSource = rememberedSource as MutableInteractionSource
        composer.endReplaceableGroup()

        // Arguments in order: interaction source, indication (null, so no ripple), enabled, click
        // label, role, and the click handler.
        val clickableModifier: Modifier = modifier.clickable(
            interactionSource,
            null,
            enabled,
            null,
            null,
            onClick
        )

        if (isTraceInProgress()) traceEventEnd()
        composer.endReplaceableGroup()
        return clickableModifier
    }
}

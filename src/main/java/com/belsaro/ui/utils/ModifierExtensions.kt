/*
 * Compose modifier helpers for test tags, clicks without visual feedback, and conditional
 * chaining.
 */
package com.belsaro.ui.utils

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.semantics

/**
 * A null text still adds a semantics modifier, but SemanticsTextSetter sets no properties.
 */
internal inline fun Modifier.semanticsText(
    text: String?,
): Modifier = semantics(
    properties = SemanticsTextSetter(text),
)

/**
 * Wrapped in composed so each use gets its own composition state; with no indication and no
 * interaction source, taps show no visual feedback, and the click is always enabled.
 */
internal fun
        Modifier.clickable(onClick: () -> Unit): Modifier =
    composed {
        clickable(
            interactionSource = null,
            indication = null,
            onClickLabel = null,
            enabled = true,
            role = null,
            onClick = { onClick() }
        )
    }

/**
 * Conditionally applies a calculation of [Modifier] to the receiver [Modifier] when the
 * [condition] is true.
 */
@Composable
internal fun Modifier.applyIf(
    condition: Boolean,
    modifier: @Composable Modifier.() -> Modifier
): Modifier = if (condition) modifier() else this

/*
 * Draws a bottom sheet's body inside AnimatedContent keyed on visible. Toggling visible
 * cross-fades between a Column of header, title, optional subtitle and footer, and empty content.
 */
package com.belsaro.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Renders bottom sheet content, cross-fading whenever [visible] changes.
 */
@Composable
fun BottomSheetContent(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    title: String,
    subtitle: String? = null,
    value: Any? = null,
    enabled: Boolean = false,
    header: (@Composable () -> Unit)? = null,
    footer: (@Composable ColumnScope.() -> Unit)? = null
) {
    // Both the fade-in and the fade-out use this 150 ms tween, so the outgoing and incoming states
    // blend over the same span.
    val animationSpec = tween<Float>(
        durationMillis = 150,
        easing = CubicBezierEasing(0.3f, 0.1f, 0.3f, 1f)
    )
    // The transition lambda is remembered, so the same instance reaches AnimatedContent on each
    // recomposition. It keeps the animationSpec from the first composition.
    val transitionSpec: AnimatedContentTransitionScope<Boolean>.() -> ContentTransform = remember {
        { fadeIn(animationSpec) togetherWith fadeOut(animationSpec) }
    }
    AnimatedContent(
        targetState = visible,
        transitionSpec = transitionSpec,
        label = "bottom_sheet_content_crossfade"
    ) { isVisible ->
        if (isVisible) {
            // Only the visible state draws anything, so the modifier applies only while the sheet
            // is shown.
            Column(modifier = modifier) {
                header?.invoke()
                Text(title)
                subtitle?.let { Text(it) }
                // The footer runs as a ColumnScope extension, so it can use column-only modifiers
                // such as weight.
                footer?.invoke(this)
            }
        }
    }
}

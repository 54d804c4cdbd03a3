/*
 * Animates scrolling to the maximum offset and suspends until the animation ends.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.ScrollState

internal suspend fun scrollToMax(scrollState: ScrollState) {
    scrollState.animateScrollTo(scrollState.maxValue)
}

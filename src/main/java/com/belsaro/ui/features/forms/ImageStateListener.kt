/*
 * Coil painter state callback that runs onNotSuccess whenever a state other than Loading arrives,
 * Success included.
 */
package com.belsaro.ui.features.forms

import coil.compose.AsyncImagePainter

internal class ImageStateListener(
    private val onNotSuccess: () -> Unit,
) : (AsyncImagePainter.State) -> Unit {
    override fun invoke(state: AsyncImagePainter.State) {
        // Every state except Loading calls onNotSuccess.
        if (state !is AsyncImagePainter.State.Loading) {
            onNotSuccess()
        }
    }
}

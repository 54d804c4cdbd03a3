package com.belsaro.ui.features.forms

import coil.compose.b

internal class ImageStateListener(
    private val onNotSuccess: () -> Unit,
) : (b.c) -> Unit {
    override fun invoke(state: b.c) {
        // Every state except b.c.c calls onNotSuccess.
        if (state !is b.c.c) {
            onNotSuccess()
        }
    }
}

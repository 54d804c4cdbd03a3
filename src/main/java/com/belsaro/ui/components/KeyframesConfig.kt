package com.belsaro.ui.components

import androidx.compose.animation.core.KeyframesSpec

/** Keyframes setup that makes the animation last one second. */
internal object KeyframesConfig : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {

    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Float>) {
        // Only the duration is set; no keyframes are added here.
        config.durationMillis = 1000
    }
}

/*
 * Sets a keyframes animation of Boolean values to run for 1000 milliseconds, without adding any
 * keyframes.
 */
package com.belsaro.ui.components

import androidx.compose.animation.core.KeyframesSpec

private object KeyframesBuilderLambda : (KeyframesSpec.KeyframesSpecConfig<Boolean>) -> Unit {
    override fun invoke(p1: KeyframesSpec.KeyframesSpecConfig<Boolean>) {
        p1.durationMillis = 1000
    }
}

package com.belsaro.ui.components

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

object HalfWidthModifier : Lambda<Modifier>(3), Function3<Modifier, androidx.compose.runtime.k, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: androidx.compose.runtime.k, changed: Int): Modifier {
        // composer.y opens a group that composer.P closes just before the return, even when
        // tracing is off, so keep them paired.
        composer.y(545005835)
        if (androidx.compose.runtime.n.I()) {
            androidx.compose.runtime.n.U(545005835, changed, -1, "com.belsaro.ui.components.BottomSheetContent.<anonymous>.<anonymous> (BottomSheetContent.kt:56)")
        }
        // 0.5f is the only value applied to the incoming modifier.
        val modifierC = androidx.compose.foundation.layout.u0.c(modifier, 0.5f)
        if (androidx.compose.runtime.n.I()) {
            androidx.compose.runtime.n.T()
        }
        composer.P()
        return modifierC
    }
}

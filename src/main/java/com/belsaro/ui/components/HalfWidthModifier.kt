package com.belsaro.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

object HalfWidthModifier : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // startReplaceableGroup opens a group that endReplaceableGroup closes just before the
        // return, even when tracing is off, so keep them paired.
        composer.startReplaceableGroup(545005835)
        if (isTraceInProgress()) {
            traceEventStart(545005835, changed, -1, "com.belsaro.ui.components.BottomSheetContent.<anonymous>.<anonymous> (BottomSheetContent.kt:56)")
        }
        // 0.5f is the only value applied to the incoming modifier.
        val modifierC = modifier.fillMaxWidth(0.5f)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return modifierC
    }
}

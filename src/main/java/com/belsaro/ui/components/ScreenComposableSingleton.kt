/*
 * invoke either calls composer.I() or makes only the n.I()-guarded n.U and n.T calls, with nothing
 * emitted between them.
 */
package com.belsaro.ui.components

import kotlin.jvm.internal.Lambda

/**
 * Composable content that draws nothing.
 */
object ScreenComposableSingleton : Lambda<Unit>(2), Function2<androidx.compose.runtime.k, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.k, changed: Int) {
        // Masking changed with 0xb keeps bits 0, 1 and 3; for example, changed 2 or 6 gives 2 and
        // takes this branch when composer.h() is true, while 3 gives 3 and goes to the else
        // branch.
        if ((changed and 0xb) == 2 && composer.h()) {
            composer.I()
        } else {
            if (androidx.compose.runtime.n.I()) {
                androidx.compose.runtime.n.U(1803913416, changed, -1, "com.belsaro.ui.components.ComposableSingletons\$ScreenKt.lambda-2.<anonymous> (Screen.kt:36)")
            }
            if (androidx.compose.runtime.n.I()) {
                androidx.compose.runtime.n.T()
            }
        }
    }
}

/*
 * Calls BackHandler with the stored content and the given composer, passing changed with bit 0 set
 * through w1.a. The Int argument is unused.
 */
package com.belsaro.ui.utils

import androidx.compose.runtime.Composer
import androidx.compose.runtime.w1

internal class ContentComposableWrapper(
    private val content: () -> Unit,
    private val changed: Int
): Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        intValue: Int
    ) {
        BackHandler(content, composer, w1.a(changed or 1))
    }
}

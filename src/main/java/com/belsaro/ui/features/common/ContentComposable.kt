/*
 * Composable lambda that renders LinkItemRedirectSheetContent with the stored state and action
 * callback, passing changed with its lowest bit set through w1.a; p2 is ignored.
 */
package com.belsaro.ui.features.common

import androidx.compose.runtime.k
import androidx.compose.runtime.w1

internal class ContentComposable(
    private val state: LinkItemRedirectState,
    private val onAction: (Any) -> Unit,
    private val changed: Int,
) : (k, Int) -> Unit {
    override fun invoke(p1: k, p2: Int) {
        LinkItemRedirectSheetContent(
            state,
            onAction,
            p1,
            w1.a(changed or 1),
        )
    }
}

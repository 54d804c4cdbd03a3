package com.belsaro.ui.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.launch

internal class DisposableEffectLambda(private val host: PdfPageState) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        // A page is rendered only when it is not rendered yet, in the host's coroutine scope.
        if (!host.isRendered) {
            host.coroutineScope.launch {
                host.renderPage()
            }
        }

        // The dispose step of this result runs when the effect leaves composition.
        return BitmapRecycler(host)
    }
}

package com.belsaro.ui.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.launch

internal class DisposableEffectLambda(private val host: PdfPageState) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        // Pages are loaded only while the host is still open, in its own coroutine scope.
        if (!host.isClosed) {
            host.coroutineScope.launch {
                host.renderPage()
            }
        }

        // The dispose step of this result runs when the effect leaves composition.
        return BitmapRecycler(host)
    }
}

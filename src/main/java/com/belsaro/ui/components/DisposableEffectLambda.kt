package com.belsaro.ui.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class DisposableEffectLambda(private val host: PdfPageState) : Lambda(1),
    Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        // Pages are loaded only while the host is still open, in its own coroutine scope.
        if (!host.closed) {
            host.coroutineScope.launch {
                host.loadPages()
            }
        }

        // The dispose step of this result runs when the effect leaves composition.
        return BitmapRecycler(host)
    }
}

/*
 * Resolves the LinkErrorHolder from the Koin scope of the given component each time it is invoked.
 */
package com.belsaro

import android.content.ComponentCallbacks
import com.belsaro.ui.global.LinkErrorHolder
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class GlobalStateResolver(private val callbacks: ComponentCallbacks) : Function0<LinkErrorHolder> {
    /**
     * Passes no qualifier and no parameters to the lookup.
     */
    override fun invoke(): LinkErrorHolder = callbacks.getKoinScope().get(LinkErrorHolder::class, null, null)
}

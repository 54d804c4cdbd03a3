/*
 * Resolves LinkItemDependencies from the Koin scope of the given ComponentCallbacks each time it
 * is invoked, so it can serve as a lazy initializer.
 */
package com.belsaro.ui.features.connection.connecting

import android.content.ComponentCallbacks
import com.belsaro.ui.features.common.LinkItemDependencies
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

internal class KoinLazyCommonService(
    private val callbacks: ComponentCallbacks
) : Function0<LinkItemDependencies> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): LinkItemDependencies {
        // No qualifier and no parameters, so the default binding is used.
        return callbacks.getKoinScope().get(
            LinkItemDependencies::class, null, null
        )
    }
}

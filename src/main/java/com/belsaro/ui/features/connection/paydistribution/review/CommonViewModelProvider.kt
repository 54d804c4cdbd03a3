/*
 * Resolves LinkItemDependencies from Koin through the given component on each call, with no
 * qualifier or parameters, and can stand wherever a () -> LinkItemDependencies is expected.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.ui.features.common.LinkItemDependencies
import org.koin.android.ext.android.getKoin

internal class CommonViewModelProvider(
    private val callbacks: ComponentCallbacks,
) : Function0<LinkItemDependencies> {

    override fun invoke(): LinkItemDependencies {
        val itemDependencies: LinkItemDependencies = this.callbacks
            .getKoin().get(LinkItemDependencies::class, null, null)
        return itemDependencies
    }
}

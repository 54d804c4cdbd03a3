/*
 * Fetches a ConsentLinkBuilder on each invocation from the Koin container reached through the
 * ComponentCallbacks owner.
 */
package com.belsaro.ui.features.forms

import android.content.ComponentCallbacks
import com.belsaro.ui.utils.ConsentLinkBuilder
import org.koin.android.ext.android.getKoin

internal class KoinUtilsProvider(private val owner: ComponentCallbacks) : Function0<ConsentLinkBuilder> {
    override fun invoke(): ConsentLinkBuilder {
        return owner.getKoin().get<ConsentLinkBuilder>()
    }

}

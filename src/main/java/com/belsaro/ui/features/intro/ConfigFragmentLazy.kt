/*
 * Supplies the LinkSession on demand: invoke resolves it from Koin through the fragment, stored as
 * ComponentCallbacks, with no qualifier or parameters.
 */
package com.belsaro.ui.features.intro

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import com.belsaro.ui.features.common.BaseFragment
import org.koin.android.ext.android.get

internal class ConfigFragmentLazy(fragment: BaseFragment): Function0<LinkSession> {
    val callbacks: ComponentCallbacks = fragment

    override fun invoke(): LinkSession {
        return callbacks.get<LinkSession>(null, null)
    }
}

/*
 * Supplies AppState on demand: invoke asks Koin for it through the fragment, held as
 * ComponentCallbacks, with no qualifier or parameters.
 */
package com.belsaro.ui.features.intro

import android.content.ComponentCallbacks
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.get

internal class AppStateLazy(fragment: BaseFragment): Function0<AppState> {
    val callbacks: ComponentCallbacks = fragment

    override fun invoke(): AppState {
        return callbacks.get<AppState>(null, null)
    }
}

/*
 * Returns OptionPickerState from the owner's Koin scope on every call, with no qualifier or
 * parameters, so the scope needs a definition for it.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.content.ComponentCallbacks
import com.belsaro.ui.features.common.OptionPickerState
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class OptionPickerStateProvider(private val owner: ComponentCallbacks) :
    () -> OptionPickerState {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): OptionPickerState =
        owner.getKoinScope().get(OptionPickerState::class, null, null)
}

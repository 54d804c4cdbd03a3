/*
 * A function object that resolves an OptionPickerState from Koin through the given component each
 * time it is invoked.
 */
package com.belsaro.ui.features.common

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get

class CommonStateLazyProvider(val commonStateRef: ComponentCallbacks) : () -> OptionPickerState {
    override fun invoke(): OptionPickerState {
        return commonStateRef.get()
    }
}

/*
 * Callback that looks up an OptionPickerState through Koin on the given ComponentCallbacks at each
 * call.
 */
package com.belsaro.ui.features.search

import android.content.ComponentCallbacks
import com.belsaro.ui.features.common.OptionPickerState
import org.koin.android.ext.android.get

internal class UseCaseProvider(private val callbacks: ComponentCallbacks) : () -> OptionPickerState {
  override fun invoke(): OptionPickerState = callbacks.get()
}

/*
 * Binds an already inflated view as ArgFragmentOptionPickerBinding, for use wherever a
 * View-to-binding function is expected.
 */
package com.belsaro.ui.features.common

import android.view.View
import com.belsaro.databinding.ArgFragmentOptionPickerBinding

internal object OptionPickerBindingFunction : (View) -> ArgFragmentOptionPickerBinding {
    override fun invoke(view: View) = ArgFragmentOptionPickerBinding.bind(view)
}

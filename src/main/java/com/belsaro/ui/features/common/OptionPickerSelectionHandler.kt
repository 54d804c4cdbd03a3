/*
 * Stores the picked item in the fragment args' optionPickerMutableLiveData, then triggers back
 * navigation to leave the picker.
 */
package com.belsaro.ui.features.common

import com.belsaro.ui.model.OptionPickerItem

internal class OptionPickerSelectionHandler(private val fragment: OptionPickerFragment) :
    (OptionPickerItem) -> Unit {
    override fun invoke(selectedItem: OptionPickerItem) {
        fragment.args.optionPickerMutableLiveData.value =
            selectedItem
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}

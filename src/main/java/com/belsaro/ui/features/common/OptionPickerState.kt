/*
 * A mutable holder for an option picker: its open flag, options, texts, query and search switch,
 * plus a LiveData carrying the picked item.
 */
package com.belsaro.ui.features.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belsaro.ui.model.OptionPickerItem

class OptionPickerState {

    var isOptionPickerOpen = false
    var options = listOf<OptionPickerItem>()
    var title = ""
    var subtitle = ""
    var query = ""
    var searchEnabled = false
    /**
     * Writes go through this field, and observers read optionPickerLiveData, which is the same
     * object. It starts at null.
     */
    val optionPickerMutableLiveData: MutableLiveData<OptionPickerItem?> =
        MutableLiveData(null)
    val optionPickerLiveData: LiveData<OptionPickerItem?> =
        optionPickerMutableLiveData
}

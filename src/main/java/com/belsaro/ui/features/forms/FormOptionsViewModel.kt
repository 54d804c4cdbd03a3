package com.belsaro.ui.features.forms

import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.features.common.OptionPickerState
import com.belsaro.ui.global.usecases.FormSessionUseCase
import com.belsaro.ui.global.usecases.SearchUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Handles work logic of the
 * user input screen.
 */
internal class FormOptionsViewModel(
    val optionPickerState: OptionPickerState,
    val searchUseCase: SearchUseCase,
    val formUseCase: FormSessionUseCase
) : BaseViewModel() {

    /**
     * Starts empty. Each entry pairs a String key with an Item.
     */
    private val _items = MutableStateFlow<List<Pair<String, Item>>>(value = listOf())

    /**
     * Exposed read-only, so only this view model can change the items.
     */
    val itemsStateFlow: StateFlow<List<Pair<String, Item>>> = _items
}

/*
 * View model for a form screen that keeps the form's entries in a state flow and starts form work
 * in two ways: through the base class's action runner, or directly in viewModelScope with the
 * result exposed as LiveData.
 */
package com.belsaro.ui.features.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.features.common.OptionPickerState
import com.belsaro.ui.global.usecases.FormSessionUseCase
import com.belsaro.ui.global.usecases.SearchUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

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
     * Holds string-keyed validation entries; it starts as an empty list until something writes a
     * new one.
     */
    val formItems = MutableStateFlow<List<Pair<String, FormValidationBase>>>(value = listOf())

    /**
     * Same flow instance, typed read-only, so callers outside can collect it but not assign to it.
     */
    val itemsStateFlow: StateFlow<List<Pair<String, FormValidationBase>>> = formItems

    /**
     * Loads the form of the given item.
     */
    fun launchFormCoroutine(itemId: String?) {
        executeAction(action = SubmitFormCoroutine(this, itemId))
    }

    /**
     * Submits the form; the returned LiveData receives the submission's result.
     */
    fun submitFormCoroutine(): LiveData<Any> {
        val liveData = MutableLiveData<Any>()
        // The coroutine is cancelled if the view model is cleared, which leaves the LiveData
        // without a value.
        viewModelScope.launch { loadValueCoroutine(liveData, this@FormOptionsViewModel) }
        // Returned before the coroutine finishes, so observers see a value only once one is
        // posted.
        return liveData
    }
}

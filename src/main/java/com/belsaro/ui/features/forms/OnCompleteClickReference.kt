package com.belsaro.ui.features.forms

import androidx.lifecycle.viewModelScope
import com.belsaro.ui.features.common.executeActionCoroutine
import kotlinx.coroutines.launch

// Bound reference to FormViewModel.onCompleteClick
internal class OnCompleteClickReference(private val viewModel: FormViewModel) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        // Each invocation launches a separate submission, run as the view model's actions are.
        viewModel.viewModelScope.launch {
            executeActionCoroutine(viewModel, true, {}) { viewModel.submitAdditionalDetails() }
        }
    }
}

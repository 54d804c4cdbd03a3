package com.belsaro.ui.features.forms

import com.belsaro.ui.features.common.launch

// Bound reference to FormViewModel.onCompleteClick
class OnCompleteClickReference(private val viewModel: FormViewModel) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        // Each invocation launches a separate SubmitAdditionalDetailsJob.
        viewModel.launch(SubmitAdditionalDetailsJob(viewModel, null))
    }
}

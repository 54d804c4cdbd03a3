/*
 * Suspends on the use case's submission and stores the result in the LiveData; assigning value
 * requires resuming on the main thread.
 */
package com.belsaro.ui.features.forms

import androidx.lifecycle.MutableLiveData

internal suspend fun loadValueCoroutine(
    liveData: MutableLiveData<Any>,
    viewModel: FormOptionsViewModel,
) {
    liveData.value = viewModel.formUseCase.runSubmission()
}

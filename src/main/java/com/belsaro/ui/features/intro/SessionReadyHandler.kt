package com.belsaro.ui.features.intro

import androidx.lifecycle.MediatorLiveData

/**
 * Reacts to the view model's readiness flag: once it is true, the intro counts as initialised and
 * the start-up result is published.
 */
internal class SessionReadyHandler(
    private val viewModel: IntroViewModel,
    private val initResult: MediatorLiveData<Any>,
) : (Boolean?) -> Unit {

    override fun invoke(ready: Boolean?) {
        if (ready == true) {
            viewModel.isInitialized = true
            initResult.value = IntroInitialized
        }
    }
}

package com.belsaro.ui.features.intro

import com.belsaro.common.extensions.allTrue
import kotlin.jvm.internal.Ref.BooleanRef

// Marks the session as ready once, when the link configuration is complete
internal class LinkReadyCheck(
    private val viewModel: IntroViewModel,
    private val notifiedV: BooleanRef) : (Any?) -> Unit {

    /**
     * The argument is ignored. The shared flag lets this fire once only, when the customization
     * and the start event are both loaded.
     */
    override fun invoke(value: Any?) {
        if (listOf(
                viewModel.readyLiveData.value == true,
                viewModel.itemsLiveData.value != null,
                !notifiedV.element
            ).allTrue()) {
            // The flag is set first, since setting the value can call observers back at once.
            notifiedV.element = true
            viewModel.tokenExpiredLiveData.value = true
        }
    }

}

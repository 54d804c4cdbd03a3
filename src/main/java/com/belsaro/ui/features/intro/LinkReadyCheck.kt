package com.belsaro.ui.features.intro

import com.belsaro.common.extensions.allTrue
import kotlin.jvm.internal.Ref.BooleanRef

// Marks the session as ready once, when the link configuration is complete
class LinkReadyCheck(
    private val viewModel: IntroViewModel,
    private val notifiedV: BooleanRef) : (Boolean) -> Unit {

    /**
     * The argument is ignored. The shared flag lets this fire once only, when config, intro
     * visibility and wrapperSdk are all set.
     */
    override fun invoke(value: Boolean) {
        if (listOf(
                viewModel.linkSession.config != null,
                viewModel.linkSession.introVisible,
                viewModel.linkSession.wrapperSdk.isNotEmpty(),
                !notifiedV.element
            ).allTrue()) {
            // The flag is set first, since setting the value can call observers back at once.
            notifiedV.element = true
            viewModel.tokenExpiredLiveData.value = true
        }
    }

}

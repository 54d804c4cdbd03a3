/*
 * Combines the view model's phase, dot index and timeout flag into one (phase, dot index) pair and
 * posts it to the given MutableLiveData, so a single observer can redraw the header. The
 * Invoke*Change adapters call it whenever one of these sources changes, and it rereads all three
 * values each time.
 */
package com.belsaro.ui.features.connection.connecting

import com.belsaro.BelsaroStringIds
import com.belsaro.AppColors
import androidx.lifecycle.MutableLiveData
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.model.LabelSetting
import com.belsaro.ui.model.LoaderAnimationPhase

internal class UpdateConnectingState(
    private val viewModel: ConnectingViewModel,
    private val lifecycleOwner: MutableLiveData<Pair<LoaderAnimationPhase, Int>>
) : Function0<Unit> {
    override fun invoke() {
        val phase = viewModel.loadingState.value
        val phaseIndex = viewModel.dotIndex.value
        // A null timeout value counts as not timed out.
        val timedOut = viewModel.timeoutState.value == true
        // Nothing is posted until both phase and index have values.
        if (phase != null && phaseIndex != null) {
            val uiPhase = if (timedOut) {
                // On timeout the title stays, but the subtitle becomes the timeout string with
                // statusText as its argument, shown in the timeout color.
                LoaderAnimationPhase(
                    title = phase.title,
                    subtitle = LabelSetting(
                        text = Resource(
                            resId = BelsaroStringIds.timeoutSubtitle,
                            args = listOf(viewModel.statusText)
                        ),
                        textColorRes = AppColors.timeoutSubtitleColor
                    )
                )
            } else {
                phase
            }
            lifecycleOwner.value = uiPhase to phaseIndex
        }
    }
}

/*
 * Reacts to each connection ChangeResult on the review fragment by choosing navigation, a delayed
 * pending fallback, a success display or a reset. Two Ref.BooleanRef flags are shared with whoever
 * builds the observer, so their values persist across calls. The handled flag marks that a status
 * has taken over the screen. The layoutAdjusted flag decides whether the divider width animation
 * runs afterwards. The status branch runs first; the loading-job cancel and the width animation
 * run last, based on the flags that branch left.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.belsaro.R
import com.belsaro.common.extensions.getScreenLocation
import com.belsaro.data.network.responses.UserActionType
import com.belsaro.ui.features.common.ChangeResult
import com.belsaro.ui.model.DoneStateModel
import com.belsaro.ui.model.ContinueState
import com.belsaro.ui.model.EmptyState
import com.belsaro.ui.model.SuccessState
import com.belsaro.ui.model.UserActionState
import com.belsaro.ui.navigate
import com.belsaro.ui.navigateSlideForward
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Implemented as a function type so an instance can be passed wherever a (ChangeResult) -> Unit
 * callback is expected.
 */
internal class ConnectionStateObserver(
    private val handled: Ref.BooleanRef,
    private val fragment: PayDistributionEntireAllocFragment,
    private val layoutAdjusted: Ref.BooleanRef
) : (ChangeResult) -> Unit {

    override fun invoke(result: ChangeResult) {
        // Once a status has been handled, later results are dropped until the fragment is
        // initialized, which connectionPendingCoroutine sets after its timeout.
        if (handled.element && !fragment.initialized) return
        fragment.apply {
            bankViewModel.value.progressInterruptionBottomSheetState.dismiss()
            binding.chip.isVisible = false
            when (result.status) {
                EmptyState -> {
                    handled.element = true
                    // Runs in the fragment's lifecycle scope, so a destroyed fragment cancels the
                    // pending fallback during its delay.
                    lifecycleScope.launch { connectionPendingCoroutine() }
                }
                is UserActionState -> {
                    handled.element = true
                    // Cleared so the width animation at the end is skipped for user-action
                    // navigation.
                    layoutAdjusted.element = false
                    when (result.status.userAction.actionType) {
                        UserActionType.PASSWORD -> {
                            // Distance between the navigation bar's bottom edge and the content box
                            val statusBarHeight = binding.contentBox.getScreenLocation().y - binding.navigationBar.getScreenLocation().y - binding.navigationBar.measuredHeight
                            val statusWidth = (widthAnimator?.animatedValue ?: 0f) as Float
                            // For example, contentBox at y=300 and navigationBar at y=100 with
                            // height 56 give a gap of 144; it is passed together with the current
                            // animated width, or 0 when there is no width animator.
                            navigateSlideForward(
                                R.id.passwordFragment,
                                bundleOf("PayDistributionEntireAllocProgress" to EntireAllocProgress(statusBarHeight, statusWidth))
                            )
                        }

                        UserActionType.CAPTCHA -> navigate(R.id.captchaFragment)
                        UserActionType.EMAIL_PIN -> navigate(R.id.emailPinFragment)
                        else -> error("Unknown user action")
                    }
                }
                is SuccessState -> {
                    // A success clears handled, so this result neither cancels the loading job nor
                    // starts the width animation.
                    handled.element = false
                    resetState()
                }
                ContinueState -> {
                    handled.element = true
                    lifecycleScope.launch { showSuccessDelay(result) }
                }

                // The handled flag keeps its previous value here, so the cleanup below repeats
                // whatever the last status decided.
                DoneStateModel -> {
                    // No action needed
                }
            }
            if (handled.element) {
                loadingJob?.cancel()
            }
            // Runs for EmptyState and ContinueState only when the caller left layoutAdjusted true,
            // and never right after a UserActionState, which clears it.
            if (handled.element && layoutAdjusted.element) {
                animateWidthFrom(binding.divider.layoutParams.width)
            }
        }
    }
}

/*
 * Drives the loading screen shown while a link item connects. onCreate resolves the mode from
 * configProvider and stores the durations, starting loader phase and warning flag in the view
 * model, and onViewCreated delegates the rest of setup to ViewCreatedSetup. The other members
 * serve this package's actions and coroutines: PendingStatusAction calls showErrorReport,
 * timeoutRetryCoroutine calls startPendingCheck, and delayedConnectionCheck calls
 * startDotAnimation, whose animator onDestroyView cancels.
 */
package com.belsaro.ui.features.connection.connecting

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.belsaro.LayoutIds
import com.belsaro.LinkSession
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.databinding.LoadingStatusBinding
import com.belsaro.di.KoinAware
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.common.LinkItemDependencies
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.usecases.AccountUseCase
import com.belsaro.ui.model.LoaderAnimationPhase
import com.belsaro.ui.utils.runCapturingExceptions
import com.belsaro.ui.utils.setIfChanged
import com.belsaro.ui.utils.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import org.koin.core.component.inject

internal class LinkItemConnectingFragment : BaseFragment(LayoutIds.fragmentLinkItemConnecting), KoinAware {

    internal val binding: LoadingStatusBinding by viewBinding(ConnectingBindingFactory)

    internal val viewModel: ConnectingViewModel by viewModel()
    internal val useCase: AccountUseCase by inject()
    internal val analytics: ConnectionEventTracker by inject()
    internal val dependency: LinkSession by inject()
    internal val appState: AppState by inject()
    internal val commonService: LinkItemDependencies by inject()
    internal val closeHandler: Boolean by lazy(ReauthProgressFlag(this))
    internal val configProvider: ConnectingStateBase? by lazy(ConfigArgumentReader(this))

    internal var hasStartedCheck: Boolean = false
    internal var pendingJob: Job? = null

    /**
     * Holds the latest animator started by startDotAnimation, and is null until then.
     */
    internal var dotAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a "LinkItemConnectingConfig" argument, the screen behaves as the default connect
        // flow.
        val config = configProvider ?: AuthenticationState.INSTANCE
        // checkNotNull throws IllegalStateException with this message when no fields value is set,
        // so the flow can't start without an account.
        val linkItem = checkNotNull(appState.fieldsLiveData.value) {
            "Account for link item flow is required"
        }.dataPartner
        // A null at any step of this chain leaves connectingSettings null, and each value read
        // from it below falls back to its default.
        val connectingSettings = appState.accountResponse?.internal?.screens?.connecting
        viewModel.linkItemName = linkItem.name
        // Link item timeouts take precedence over the connecting settings; both are in seconds
        viewModel.connectingDurationMs =
            (linkItem.features?.authETASeconds ?: connectingSettings?.timeout1 ?: 30) * 1000
        viewModel.pendingTimeoutMs =
            (linkItem.features?.authTimeoutSeconds ?: connectingSettings?.timeout2 ?: 90) * 1000
        viewModel.dotIndex.value = 0
        val phaseFraction =
            connectingSettings?.secondCircleLoadingCoefficient ?: 0.5f
        val firstPhaseMs =
            (connectingSettings?.firstCircleLoadingSeconds ?: 2) * 1000
        val secondPhaseMs = (viewModel.connectingDurationMs * phaseFraction).toInt()
        // Worked defaults: connectingDurationMs 30000 and fraction 0.5 give secondPhaseMs 15000;
        // with firstPhaseMs 2000 and pendingTimeoutMs 90000, thirdPhaseMs is 73000, so the three
        // phases add up to pendingTimeoutMs.
        val thirdPhaseMs = viewModel.pendingTimeoutMs - (secondPhaseMs + firstPhaseMs)
        // Each non-default mode starts at its own loader phase, while AuthenticationState.INSTANCE
        // and any other config start at PHASE_1.
        viewModel.loadingState.value = when (config) {
            ReconnectMode -> LoaderAnimationPhase.PHASE_4
            UpdateMode -> LoaderAnimationPhase.PHASE_5
            RefreshMode -> LoaderAnimationPhase.PHASE_6
            RetryMode -> LoaderAnimationPhase.PHASE_7
            else -> LoaderAnimationPhase.PHASE_1
        }
        // Only the default connect flow shows the timeout warning and splits the loader into three
        // durations; every other mode gets one 240000 ms duration.
        val isDefaultMode = config == AuthenticationState.INSTANCE
        viewModel.showTimeoutWarning = isDefaultMode
        viewModel.timeouts = if (isDefaultMode) {
            listOf(firstPhaseMs, secondPhaseMs, thirdPhaseMs)
        } else {
            listOf(240000)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        runCapturingExceptions(sentryHandler, ViewCreatedSetup(this, view, savedInstanceState))
    }

    /**
     * Exposes BaseFragment's onViewCreated to code outside this class, since Kotlin allows a super
     * call only from inside the class.
     */
    internal fun setUpFragment(view: View, savedInstanceState: Bundle?) = super.onViewCreated(view, savedInstanceState)

    /** Runs [action] once the loader has finished its run, while this screen is still shown. */
    internal fun executeAction(action: () -> Unit) {
        // viewLifecycleOwner throws if the view doesn't exist, so this must be called between
        // onCreateView and onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch { animationWaitCoroutine(action) }
    }

    internal fun bindCloseButton() {
        binding.navigationBar.setCloseButtonClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        // Closing goes through onBackPressedDispatcher, so any registered back callback handles it
        // the same way as a system back press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * With a single value, ofFloat animates composeTop's alpha from its current value to target
     * over 400 ms, and runPhaseAnimationCoroutine plays it alongside the indicator's own fade.
     */
    internal fun createAlphaAnimator(target: Float): AnimatorSet = AnimatorSet()
        .apply {
            play(ObjectAnimator.ofFloat(binding.composeTop, View.ALPHA, target))
            duration = 400L
        }

    internal fun startPendingCheck(onPending: () -> Unit) {
        // Only the first call launches onPending; later calls return here, so a repeated timeout
        // can't report pending twice.
        if (hasStartedCheck) return
        hasStartedCheck = true
        viewLifecycleOwner.lifecycleScope.launch {
            onPending()
        }
    }

    internal fun showErrorReport() {
        runCapturingExceptions(sentryHandler, NavigateOnSuccessAction(this))
    }

    internal fun startDotAnimation() {
        // Counts from 0 to 4 every 1200 ms and repeats until cancelled in onDestroyView.
        val animator = ValueAnimator.ofInt(0, 4)
        animator.duration = 1200
        animator.repeatCount = ValueAnimator.INFINITE
        animator.addUpdateListener { onDotAnimationUpdate(4, it) }
        animator.start()
        dotAnimator = animator
    }

    private fun onDotAnimationUpdate(maxDots: Int, animator: ValueAnimator) {
        // The % maxDots folds the end value 4 back to 0, so dotIndex cycles through 0..3.
        viewModel.dotIndex.setIfChanged((animator.animatedValue as Int) % maxDots)
    }

    override fun onDestroyView() {
        // The animator repeats forever, so it must be stopped here or it keeps writing dotIndex
        // after the view is gone.
        dotAnimator?.cancel()
        super.onDestroyView()
    }
}

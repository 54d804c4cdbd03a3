/*
 * Runs the intro screen. onViewCreated logs the screen, wires the close button and calls
 * navigateOnStart. That method either reports an already initialized intro or starts loadIntro and
 * waits on tokenExpiredLiveData through a MediatorLiveData; the result goes to
 * IntroInitResultHandler. updateContent fades out the loader, fades in the content and fills texts
 * from the session config. Errors in inflation, view setup and content filling go to
 * captureAndRethrow.
 */
package com.belsaro.ui.features.intro

import android.os.Bundle
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.core.view.isVisible
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.belsaro.LayoutIds
import com.belsaro.NavigationIds
import com.belsaro.LinkSession
import com.belsaro.analytics.Analytics
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.databinding.ArgFragmentIntroBinding
import com.belsaro.di.KoinAware
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.models.EmptyEvent
import com.belsaro.ui.global.models.OwnerEvent
import com.belsaro.ui.utils.FragmentUtils
import com.belsaro.ui.utils.getDisplayMetrics
import com.belsaro.ui.utils.viewBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

internal class IntroFragment : BaseFragment(), KoinAware {

    val viewModel: IntroViewModel by viewModel()
    /**
     * Being lazy, this reads onRetry on first access, after onRetry below is set; reassigning
     * onRetry after that access does not reach the navigator.
     */
    private val navigator by lazy { create(NavigationIds.INTRO_FLOW, onRetry) }
    private val analytics: Analytics by inject()
    private val sdkSession: LinkSession by inject()

    val binding by viewBinding(ArgFragmentIntroBinding::bind)

    /**
     * Replaceable only until the navigator is first used, since the navigator captures the value
     * then.
     */
    var onRetry: () -> Unit = IntroRetryAction(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        try {
            inflater.inflate(LayoutIds.ARG_FRAGMENT_INTRO, container, false)
        } catch (e: Exception) {
            captureAndRethrow(e)
        }

    /**
     * Kept so onDestroyView can cancel the loader fade when the view goes away.
     */
    var animator: ViewPropertyAnimator? = null

    override fun onDestroyView() {
        super.onDestroyView()
        animator?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)

            analytics.trackScreenNoProps(AnalyticsEventName.SPLASH)

            setupCloseButton()

            // Called last, so the close button is wired before loading starts.
            navigateOnStart()
        } catch (e: Exception) {
            captureAndRethrow(e)
        }
    }

    fun updateContent(loginLogoAvailable: Boolean) {
        val binding = binding

        try {
            // The loader fades out over 0–125 ms. The content fade starts after its 125 ms delay
            // and runs from 125 to 250 ms, so the two do not overlap.
            animator = binding.loader.animate().alpha(0f).setDuration(125).setListener(LoaderHideListener(this))

            setupTransition()

            binding.clientLogo.isVisible = loginLogoAvailable

            // The config may be null. The == true checks then leave views hidden, and orEmpty
            // keeps every text assignment non-null.
            val config = sdkSession.responseData?.body

            binding.title.text = config?.introTitle.orEmpty()

            // Each icon shares its text's visibility flag, so the two always show or hide
            // together.
            binding.info1Icon.isVisible = config?.introInfoVisible == true
            binding.info1.isVisible = config?.introInfoVisible == true
            binding.info1.text = config?.introInfo.orEmpty()

            binding.info2Icon.isVisible = config?.introInfo2Visible == true
            binding.info2.isVisible = config?.introInfo2Visible == true
            binding.info2.text = config?.introInfo2.orEmpty()

            binding.primaryButton.text = config?.introPrimaryButtonTitle.orEmpty()

            // The button and the subtitle below both depend on introSecondaryButtonFlow.enabled; a
            // null flow hides both.
            binding.secondaryButton.isVisible = config?.introSecondaryButtonFlow?.enabled == true
            binding.secondaryButton.text = config?.introSecondaryButtonFlow?.title.orEmpty()
            binding.secondaryButton.setOnClickListener(this@IntroFragment::onDocUploadClick)

            binding.subtitle.isVisible = config?.introSecondaryButtonFlow?.enabled == true
            binding.subtitle.text = config?.introSecondaryButtonFlow?.subtitle.orEmpty()

            binding.primaryButton.setOnClickListener(this@IntroFragment::onContinueClick)
        } catch (e: Exception) {
            captureAndRethrow(e)
        }
    }

    private fun onDocUploadClick(view: View) {
        analytics.trackEventNoProps(AnalyticsEvent2.DOC_UPLOAD_CLICKED)

        // launchDocUpload suspends, so it runs in lifecycleScope and is cancelled if the fragment
        // is destroyed.
        lifecycleScope.launch { navigator.launchDocUpload() }
    }

    private fun onContinueClick(view: View) {
        analytics.trackEventNoProps(AnalyticsEvent2.CONTINUE_CLICKED)

        navigator.handleStartFlow()
    }

    fun navigateOnStart() {
        // Metrics are stored on the view model before loadIntro can be launched below.
        val displayMetrics = getDisplayMetrics(requireActivity())
        viewModel.displayMetrics = displayMetrics
        val onInitResult = IntroInitResultHandler(this)
        // Without a finished initialization, the intro is loaded and its result observed
        val initEvent = if (viewModel.isInitialized) {
            EmptyEvent()
        } else {
            val initResult = MediatorLiveData<Any>()
            // LinkReadyCheck sets this flag to true once the link is ready, so a true value skips
            // starting another load.
            if (viewModel.tokenExpiredLiveData.value != true) {
                // Launched in viewModelScope, so the load outlives this view.
                viewModel.viewModelScope.launch { viewModel.loadIntro() }
            }
            val onSessionReady = SessionReadyHandler(viewModel, initResult)
            // Each value of tokenExpiredLiveData goes to SessionReadyHandler along with
            // initResult. MediatorLiveData forwards values only while it has an active observer,
            // which it gets below.
            initResult.addSource(viewModel.tokenExpiredLiveData) { onSessionReady(it) }
            OwnerEvent(initResult)
        }
        // An OwnerEvent delivers its results while the view lifecycle is active. An EmptyEvent
        // calls the handler at once with IntroInitialized.
        when (initEvent) {
            is OwnerEvent -> initEvent.owner.observe(viewLifecycleOwner) { onInitResult(it) }
            is EmptyEvent -> onInitResult(IntroInitialized)
        }
    }

    fun setupCloseButton() {
        val binding = binding

        binding.header.setCloseButtonClickListener(this::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        with(FragmentUtils) { closeLinkWithResult("x") }
    }

    fun setupTransition() {
        val binding = binding

        // Only the views listed in content's referencedIds are targeted, each fading in over 125
        // ms after a 125 ms delay.
        val set: Transition = Fade()
        set.duration = 125
        set.startDelay = 125

        for (referencedId in binding.content.referencedIds) {
            set.addTarget(referencedId)
        }

        // Must be called before the visibility change so that TransitionManager captures the
        // change and animates it.
        TransitionManager.beginDelayedTransition(binding.container, set)

        binding.content.isVisible = true
    }

}

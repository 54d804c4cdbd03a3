/*
 * Shows a review screen for sending an entire paycheck to one destination, either a card or a bank
 * account, chosen by the boolean "isCard" argument. onCreate reads the suggested distribution from
 * AppState's connection data, fails fast through checkNotNull when a required part is missing, and
 * publishes the initial UI state into the matching view model. onViewCreated observes that state
 * to wire the buttons. When a progress argument is present, the view also runs a verification
 * phase: a logarithmic progress bar and pulsing dots with back navigation disabled, a timeout job
 * that calls resetState to show the Done button, and a connection observer that fills the bar once
 * the status becomes CONNECTED. bankViewModel.timeoutMillis drives both the bar's duration and
 * that timeout.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.DdsSingleAllocationEvent
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.common.extensions.getBoundsOnScreen
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.databinding.ArgFragmentPayDistributionEntireAllocBinding
import com.belsaro.di.KoinAware
import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.connection.connecting.UpdateMode
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.usecases.SearchUseCase
import com.belsaro.ui.navigateSlideForward
import com.belsaro.ui.utils.FragmentUtils
import androidx.lifecycle.map
import com.bumptech.glide.Glide
import com.belsaro.ui.utils.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import kotlin.math.abs
import kotlin.math.log

/**
 * Dependencies come from Koin: view models through viewModel() and the rest through inject(), each
 * resolved lazily on first access.
 */
internal class PayDistributionEntireAllocFragment :
    BaseFragment(R.layout.arg_fragment_pay_distribution_entire_alloc),
    KoinAware {

    private val binding by viewBinding(ArgFragmentPayDistributionEntireAllocBinding::bind)
    /**
     * Sent as the edited value of the DdsSingleAllocationEvent built in trackSettingsOpened.
     */
    private var editedFlag = false
    /**
     * Holds whichever progress animator is current, first the logarithmic one and then the
     * fill-to-end one, so resetState and onDestroyView can end or cancel it.
     */
    private var progressAnimator: ValueAnimator? = null
    private var pulseAnimator: ValueAnimator? = null
    /**
     * Timeout coroutine started in onViewCreated in the view lifecycle scope, so it stops if the
     * view is destroyed first.
     */
    private var loadingJob: Job? = null
    /**
     * Set once the connection reports CONNECTED during verification.
     */
    private var progressCompleted = false

    internal val bankViewModel: PayDistributionEntireAllocViewModel by viewModel()

    private val cardViewModel: PayDistributionViewModel2 by viewModel()

    private val backUseCase: SearchUseCase by inject()
    private val analyticsTracker by inject<ConnectionEventTracker>()
    private val analyticsSettings by inject<LinkEventTracker>()
    internal val accountInfo by inject<LinkSession>()
    private val globalStore by inject<AppState>()
    /**
     * Becomes true in resetState when the verification timeout ends; trackSettingsOpened reads it
     * to choose the success event over the allocation event.
     */
    internal val savingState = MutableStateFlow(false)
    /**
     * Turned off during verification and back on when the card submit starts.
     */
    private val backPressController by lazy { BackPressController(this) }
    /**
     * A non-null value decides whether onViewCreated runs the verification phase.
     */
    private val verificationProgress: PayDistributionEntireAllocProgress? by lazy(ProgressArgumentLoader(this))
    /**
     * A missing arguments bundle or a missing key defaults to false, which selects the bank
     * account path throughout.
     */
    private val isCardsPdSuccess by lazy { arguments?.getBoolean("isCard") ?: false }
    /**
     * Lazy because it needs a Context, which requireContext only supplies once the fragment is
     * attached.
     */
    private val successFeedback by lazy { SuccessFeedback(requireContext()) }

    /**
     * startValue lets the bar resume partway. The animator runs from it to 3000 over
     * timeoutMillis, and each frame maps the value to a width with log base 3000: 1 maps to 0,
     * about 55 maps to half the track and 3000 maps to the full track.
     */
    private fun startProgressAnimation(startValue: Float) {
        val animator = ValueAnimator.ofFloat(startValue, 3000f).apply {
            duration = bankViewModel.timeoutMillis
            // Logarithmic progress: the bar fills quickly at first and slows down towards the end
            addUpdateListener {
                val fraction = log(it.animatedValue as Float, 3000f)
                // The track width is read on every frame, so the fill follows the track if the
                // track is resized.
                val width = binding.progressTrack.width * fraction
                binding.progressFill.layoutParams.width = width.toInt()
                // Changing layoutParams alone does not relayout the view; requestLayout applies
                // the new width.
                binding.progressFill.requestLayout()
            }
        }
        animator.start()
        progressAnimator = animator
    }

    /**
     * Bank path renderer, called on every initialAllocation emission; setting the listeners again
     * replaces the previous ones. isAmount is copied out so the edit click sends the value from
     * the state being shown.
     */
    private fun showEditableAllocation(state: UiState) {
        binding.entirePaycheckEditableBox.isVisible = true
        binding.entirePaycheckEditableBoxBackground.isVisible = true
        binding.entirePaycheckAccount.text = state.destinationText
        binding.entirePaycheckAmount.text = state.entireAllocText
        binding.changeSettingsButton.isVisible = state.canSettingsBeEdited
        val isAmount = state.isAmount
        binding.changeSettingsButton.setOnClickListener {
            analyticsSettings.analytics.trackEventNoProps(AnalyticsEvent2.ENTIRE_PAYCHECK_EDIT_CLICKED)
            navigateSlideForward(
                R.id.arg_action_to_pay_distribution_edit,
                bundleOf("isAmount" to isAmount, "fromTypeSelection" to true),
            )
        }
        // The submit call is made before navigating to the connecting screen, which receives
        // UpdateMode as its config.
        binding.primaryButton.setOnClickListener {
            bankViewModel.submitAllocation()
            navigateSlideForward(
                R.id.arg_action_to_link_item_connecting,
                bundleOf("LinkItemConnectingConfig" to UpdateMode),
            )
        }
    }

    /**
     * Loops every 820 ms until ended or cancelled. Each dot peaks at its own offset (100, 220,
     * 340), so the bright spot moves from the first dot to the third. Alpha stays within 0.1 to
     * 0.5: at value 220 the second dot is 0.5 and the first and third are about 0.44.
     */
    private fun startPulseAnimation() {
        // Alpha coefficient of a dot with the given phase offset at the current animation value
        val calcCoefficient = { offset: Int, value: Int -> 1f - abs(value - offset) / 820f }
        val animator = ValueAnimator.ofInt(0, 820).apply {
            duration = 820
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val value = it.animatedValue as Int
                binding.pulseDotFirst.alpha = calcCoefficient(100, value) * 0.4f + 0.1f
                binding.pulseDotSecond.alpha = calcCoefficient(220, value) * 0.4f + 0.1f
                binding.pulseDotThird.alpha = calcCoefficient(340, value) * 0.4f + 0.1f
            }
        }
        animator.start()
        pulseAnimator = animator
    }

    /**
     * Cancels the logarithmic animator first so the two don't both set the width, then grows the
     * fill linearly from startWidth to the full track in one second. For example, startWidth 300
     * on a 1000 px track gives 300 + 0.5 * 700 = 650 px halfway. The new animator replaces
     * progressAnimator so onDestroyView can still cancel it.
     */
    private fun animateProgressToEnd(startWidth: Float) {
        progressAnimator?.cancel()
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            addUpdateListener {
                val remaining = binding.progressTrack.width - startWidth
                val width = (it.animatedValue as Float) * remaining + startWidth
                binding.progressFill.layoutParams.width = width.toInt()
                binding.progressFill.requestLayout()
            }
        }.also { it.start() }.also { progressAnimator = it }
    }

    /**
     * Pins contentBox's top to the navigation bar's bottom and drops its bottom constraint, so the
     * box stays where it is now. Without an argument, the margin is measured from screen bounds:
     * contentBox top 400, bar top 100 and bar height 56 give 400 - 156 = 244 px. A passed
     * sumHeight skips the measuring, as in onViewCreated, where the layout has not been measured
     * yet.
     */
    private fun adjustContentConstraints(sumHeight: Int? = null) {
        val marginPx = sumHeight ?: with(binding) {
            (contentBox.getBoundsOnScreen().top - (navigationBar.measuredHeight + navigationBar.getBoundsOnScreen().top)).toInt()
        }
        ConstraintSet().apply {
            clone(binding.rootLayout)
            clear(binding.contentBox.id, ConstraintSet.BOTTOM)
            connect(binding.contentBox.id, ConstraintSet.TOP, binding.navigationBar.id, ConstraintSet.BOTTOM, marginPx)
        }.applyTo(binding.rootLayout)
    }

    /**
     * The exit button shows only for dismissible sessions; its click clears the search state
     * before sending the same back press as the close button.
     */
    private fun setupExitButton() {
        binding.exitButton.isVisible = accountInfo.isDismissible
        binding.exitButton.text = accountInfo.accountLabel.orEmpty()
        binding.exitButton.setOnClickListener {
            backUseCase.clearSearch()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Card path: the click freezes the content position, turns back navigation on and launches the
     * card submit in the fragment's lifecycleScope, so the submit outlives the view but not the
     * fragment.
     */
    private fun setupConnectButton() {
        binding.primaryButton.setOnClickListener {
            adjustContentConstraints(null)
            backPressController.setBackEnabled(true)
            lifecycleScope.launch { cardViewModel.submitAllocation() }
        }
    }

    private fun setupCloseButton() {
        binding.navigationBar.setCloseButtonClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * If savingState is true, only the connection success event is sent. Otherwise a
     * single-allocation event goes out with the context Card or Bank account and the allocation
     * type. On the bank path that type is the pendingInput set in onCreate, "amount" or "percent",
     * and the same type is also dispatched as a UI event.
     */
    internal fun trackSettingsOpened() {
        if (savingState.value) {
            analyticsTracker.trackConnectionSuccess(isPayDistribution = true)
        } else {
            val context = if (isCardsPdSuccess) "Card" else "Bank account"
            val allocationType =
                if (isCardsPdSuccess) cardViewModel.defaultSelection
                else bankViewModel.pendingInput
            val event = DdsSingleAllocationEvent(context, allocationType, editedFlag)
            analyticsTracker.analytics.sendEvent("DDS - Single Allocation", event.properties)
            analyticsTracker.uiEventsDispatcher.dispatchUiEvent("dds settings - opened", mapOf("allocationType" to allocationType))
        }
    }

    /**
     * Runs when the timeout job fires. savingState is set before trackSettingsOpened, so that call
     * takes the success branch. end() jumps the animators to their end values, which leaves the
     * progress bar full. The primary button then becomes Done and closes the link flow with a
     * result.
     */
    private fun resetState() {
        loadingJob?.cancel()
        savingState.value = true
        pulseAnimator?.end()
        progressAnimator?.end()
        successFeedback.play()

        with(binding.primaryButton) {
            text = getString(R.string.arg_done)
            setOnClickListener { with(FragmentUtils) { closeLinkWithResult("x") } }
        }
        trackSettingsOpened()
    }

    /**
     * Builds the initial UI state before the view exists. Each checkNotNull throws
     * IllegalStateException with its message when the suggested distribution or its allocation
     * details are absent, and first() throws if the allocation list is empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isCardsPdSuccess) {
            // The card state is built only if a selected item is already in fieldsLiveData;
            // otherwise initialAllocation is left unset.
            globalStore.fieldsLiveData.value?.let { selected ->
                val viewModel = cardViewModel
                val config = globalStore.config
                val account = globalStore.connectionLiveData.value

                val suggestedOrNull = account?.distributionMapping?.suggested
                val allocationInfo =
                    checkNotNull(
                        value = suggestedOrNull,
                    ) { "Account's `dds.suggested` is required for `PayDistributionEntireAllocFragment`" }

                val linkItem = selected.dataPartner
                viewModel.suggestedPayDistribution = allocationInfo
                val cardAllocationData = checkNotNull(value = allocationInfo.suggestedCardAllocations) { "Card allocation data is required" }
                val entrieAllocation = checkNotNull(value = cardAllocationData.entireAllocationDetails) { "Entire allocation details are required" }
                val destinationCard = cardAllocationData.allocations.first()
                val itemName = linkItem.name

                viewModel.initialAllocation.value =
                    CardReviewUiState(
                        Resource(R.string.arg_pay_distribution_entire_alloc_card_message, emptyList()),
                        Resource(R.string.arg_pay_distribution_entire_alloc_card_title, listOf(itemName)),
                        entrieAllocation.entireLabel,
                        Resource(R.string.arg_pay_distribution_entire_alloc_subtitle, emptyList()),
                        destinationCard.displayDetails.destinationLabel.orEmpty(),
                        destinationCard.displayDetails.getFormattedDestinationNumber(),
                    )
            }
        } else with(bankViewModel) {
            val config = globalStore.config
            with(
                checkNotNull(
                    value = globalStore.connectionLiveData.value?.distributionMapping?.suggested,
                ) { "Account's `dds.suggested` is required for `PayDistributionEntireAllocFragment`" },
            ) {
                val timeoutSecondsInt = config.responseData?.internal?.screens?.depositSwitch?.timeoutSeconds
                // Converts the config's timeout seconds to milliseconds, so 60 gives 60_000, and
                // falls back to 90_000 ms when any link in the chain is null. Only this path sets
                // timeoutMillis, yet onViewCreated reads bankViewModel.timeoutMillis on both
                // paths.
                timeoutMillis =
                    timeoutSecondsInt
                        ?.times(
                            other = 1000L,
                        ) ?: 90_000L
                suggestedPayDistribution = this
                val bankAllocation = checkNotNull(value = getAmountOrPercentAllocations()) { "Bank allocation data is required" }
                val entrieAllocation = checkNotNull(value = bankAllocation.entireAllocationDetails) { "Entire allocation details are required" }
                // The same null test on amount() supplies the last UiState argument.
                pendingInput = if (suggestedAmountAllocations != null) "amount" else "percent"
                val dstBank = bankAllocation.allocations.first()

                initialAllocation.value =
                    UiState(
                        titleText = Resource(R.string.arg_pay_distribution_entire_alloc_bank_title, listOf(appState.fieldsLiveData.value?.dataPartner?.name.orEmpty())),
                        ctaButtonText = Resource(R.string.arg_pay_distribution_entire_alloc_subtitle, emptyList()),
                        entireAllocText = entrieAllocation.entireLabel,
                        destinationText = dstBank.displayDetails.destinationLabel.orEmpty(),
                        destinationNumber = dstBank.displayDetails.getFormattedDestinationNumber(),
                        canSettingsBeEdited = entrieAllocation.allowEditing,
                        isAmount = suggestedAmountAllocations != null,
                    )
            }
        }
    }

    /**
     * The animator listeners write to binding views, so both animators are cancelled before the
     * view is torn down. loadingJob needs no call here because its scope belongs to the view
     * lifecycle.
     */
    override fun onDestroyView() {
        progressAnimator?.cancel()
        pulseAnimator?.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        view?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Left padding chosen so that the first logo plus its spacing ends at the screen's
        // horizontal centre. A 1080 px wide screen with a 120 px logo and 24 px spacing gives 540
        // - 144 = 396 px.
        val logoSizePadPx = run {
            val logoWidthPx = resources.getDimension(R.dimen.arg_link_item_logo_size)
            val horizontalPaddingPx = resources.getDimension(R.dimen.arg_link_item_logo_spacing)
            resources.displayMetrics.widthPixels / 2 - (logoWidthPx + horizontalPaddingPx)
        }

        binding.linkItemsContainer.setPadding(logoSizePadPx.toInt(), 0, 0, 0)

        // Only the view model for the active path is observed. The card path just rewires the
        // primary button, while the bank path renders the full editable state.
        if (isCardsPdSuccess) {
            cardViewModel.initialAllocation.observe(viewLifecycleOwner) { setupConnectButton() }
        } else {
            bankViewModel.initialAllocation.observe(viewLifecycleOwner) { state -> showEditableAllocation(state) }
        }

        val progress = verificationProgress
        if (progress != null) {
            with(binding.verifyingChip) {
                isVisible = true
                isCloseIconVisible = true
                // A spinning CircularProgressDrawable serves as the chip's close icon to show work
                // in progress; it only animates after start().
                closeIcon = CircularProgressDrawable(requireContext()).apply {
                    strokeWidth = 3f
                    start()
                }
            }
            // Uses the offset carried in the progress argument rather than measuring now.
            adjustContentConstraints(progress.contentToNavBar)
            backPressController.setBackEnabled(false)
            startProgressAnimation(progress.progressValue)
            startPulseAnimation()
            // After timeoutMillis, switches the screen to its done state regardless of the
            // connection status.
            loadingJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(bankViewModel.timeoutMillis)
                resetState()
            }
            var isFinished = false
            var isFirstUpdate = true
            // LiveData sends an observer the current value at once if one is set, and that first
            // value is ignored, so only later status updates can complete the bar. isFinished
            // stops a second CONNECTED from restarting the fill. Completing the bar does not call
            // resetState; the Done button still comes from the timeout.
            globalStore.connectionLiveData.map { it?.connection?.status == ConnectionStatus.CONNECTED }.observe(viewLifecycleOwner) { isConnected ->
                if (isFirstUpdate) {
                    isFirstUpdate = false
                    return@observe
                }
                if (isConnected == true && !isFinished) {
                    isFinished = true
                    progressCompleted = true
                    animateProgressToEnd(binding.progressFill.width.toFloat())
                }
            }
        }

        globalStore.fieldsLiveData.observe(viewLifecycleOwner) { selected ->
            binding.linkItemLogo.contentDescription = selected?.dataPartner?.name
        }

        val logoUrl = accountInfo.responseData?.body?.squareLogoUrl
        // Without a logo URL the placeholder is set directly; with one, Glide shows the
        // placeholder until the image loads.
        if (logoUrl != null) {
            Glide.with(this).load(logoUrl).placeholder(R.drawable.arg_ic_link_item_placeholder).into(binding.linkItemLogo)
        } else {
            binding.linkItemLogo.setImageResource(R.drawable.arg_ic_link_item_placeholder)
        }

        setupCloseButton()
        setupExitButton()

        binding.composeView.run {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
            // lives as long as the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                PayDistributionContent(this@PayDistributionEntireAllocFragment)()
            }
        }
    }
}

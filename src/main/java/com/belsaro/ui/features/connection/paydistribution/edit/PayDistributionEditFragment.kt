/*
 * Runs the pay distribution edit screen. It binds the view model's live data to the header, error
 * banner, buttons and a recycler list, and hosts two Compose areas: item editing and a card
 * removal sheet. onViewCreated wires all of this and, once layout is known, decides whether the
 * info text must move into the footer layout. Banner errors drive fades of the title, info text
 * and action button. Analytics events go out through two lazily resolved trackers, and a global
 * focus listener hides the keyboard until onDestroyView detaches it.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.R
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.DDSMultipleAllocations
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.common.extensions.dpToPx
import com.belsaro.common.extensions.getBoundsOnScreen
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.common.extensions.setUiText
import com.belsaro.databinding.ScrollableContentBinding
import com.belsaro.di.KoinAware
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.connection.connecting.UpdateMode
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionAction
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.navigateSlideForward
import com.belsaro.ui.utils.NavIcon
import com.belsaro.ui.utils.NavIconKt
import com.belsaro.ui.utils.FragmentUtils
import com.belsaro.ui.utils.SafeGridLayoutManager
import com.belsaro.ui.utils.Trackable
import com.belsaro.ui.utils.ViewAnimations
import com.belsaro.ui.utils.viewBinding
import kotlin.math.abs
import org.koin.core.Koin

class PayDistributionEditFragment :
    BaseFragment(R.layout.arg_fragment_data_partner_payment_distribution_bank_list), KoinAware, EditCallback {
    private val showCloseButton: Boolean by lazy(FromTypeSelectionCheck(this))
    val binding: ScrollableContentBinding by viewBinding(PayDistributionBankListBinder)
    /**
     * The view model's lazy uses no locking, so its first read must come from one thread; the
     * trackers below use synchronized lazies.
     */
    internal val viewModel: PDViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelStoreProvider(this, FragmentProvider(this))
    )
    internal var adapter: PayDistributionAdapter? = null
    private val screenTracker: ConnectionEventTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AnalyticsProviderLambda(this))
    internal val eventTracker: LinkEventTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AnalyticsProvider(this))
    private val analyticsSettings by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyResolver(this))
    private val configProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinAppStateProvider(this))
    var recyclerView: RecyclerView? = null
    /**
     * Kept so onDestroyView can unregister the same listener instance that setupFocusListener
     * added.
     */
    private var focusListener: ViewTreeObserver.OnGlobalFocusChangeListener? = null

    override fun getKoin(): Koin {
        // Delegates explicitly to KoinAware's implementation.
        return super<KoinAware>.getKoin()
    }

    override fun isNotLinkItemLoginFragment(): Boolean = false

    /**
     * Shared screen flags: hasError mirrors whether the banner holds a Trackable, and
     * animateTextInfo and the confirm handler read these flags.
     */
    var isInputFocused = false
    var isTextInfoMoved = false
    var textInfoVisible = true
    var hasError = false
    var confirmInProgress = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setTranslationZ(view, 1f)
        with(FragmentUtils) { applyDefaultWindowInsetsBehaviour(onKeyboardVisibilityChange = ErrorPaddingListener(this@PayDistributionEditFragment)) }
        // Reset for each new view, so confirm works again after an earlier confirm navigated away.
        confirmInProgress = false
        // Clearing focus lets the global focus listener hide the keyboard when focus does not land
        // on an EditText.
        view.setOnClickListener {
            view.clearFocus()
        }
        // Observers are bound to viewLifecycleOwner, so they detach with the view and attach again
        // to the next view.
        viewModel.screenState.observe(viewLifecycleOwner, Observer(HeaderTextBinder(this)))
        viewModel.closeEvent.observe(viewLifecycleOwner, Observer(AdapterRefreshAction(this)))
        viewModel.loading.observe(viewLifecycleOwner, Observer(ButtonAlphaAnimator(this)))
        viewModel.bannerState.observe(viewLifecycleOwner, Observer(::onErrorTrackableChanged))

        // Item animations are off and fixed size is set, so list changes redraw in place without
        // animations.
        recyclerView = binding.recyclerView.apply {
            layoutManager = SafeGridLayoutManager(context)
            this.adapter = this@PayDistributionEditFragment.adapter
            itemAnimator = null
            setHasFixedSize(true)
            addItemDecoration(SectionDividerDecoration(requireContext()))
        }
        trackScreen()
        setupSaveButton()
        setupNavigationBar()
        setupFormListeners()
        // Each ComposeView disposes its composition with the view tree's lifecycle, which follows
        // the fragment's view, not the fragment.
        binding.composeTop.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeTop.setContent {
            BankItemEditArea(this@PayDistributionEditFragment)
        }

        val root = binding.contentLayout
        // Screen bounds are only valid after layout; while a layout is pending, the same
        // measurement is deferred to a layout change listener.
        if (root.isLaidOut && !root.isLayoutRequested) {
            isTextInfoMoved = false
            val footerOnScreen = binding.footerLayout.getBoundsOnScreen()
            val messageOnScreen = binding.messageText.getBoundsOnScreen()
            // Example: message top at 900px and footer bottom at 880px gives deltaY 20, under 25,
            // so the text moves; a footer bottom of 950px triggers the move through the overlap
            // check instead.
            val deltaY = abs(messageOnScreen.top - footerOnScreen.bottom)
            val padding = dpToPx(20)
            // The 20dp bottom padding on the footer is applied whether or not the text moves.
            binding.footerLayout.setPadding(
                0,
                0,
                0,
                padding
            )

            // Move the info text into the scrolling content when it is too close to or overlaps it
            if (deltaY < 25f || footerOnScreen.bottom > messageOnScreen.top) {
                isTextInfoMoved = true
                // The view is removed from its current parent first, because addView throws if the
                // child still has a parent.
                binding.contentLayout.removeView(binding.messageText)
                binding.footerLayout.addView(binding.messageText)

                // In the content layout, drops the text's bottom constraint and pins the scroll
                // view's bottom to the top of the action button.
                ConstraintSet().apply {
                    clone(binding.contentLayout)
                    clear(binding.messageText.id, ConstraintSet.BOTTOM)
                    connect(
                        binding.scrollView.id,
                        ConstraintSet.BOTTOM,
                        binding.actionButton.id,
                        ConstraintSet.TOP
                    )
                    applyTo(binding.contentLayout)
                }
                // Inside the footer, places the text 24dp below the bottom of the recycler view.
                ConstraintSet().apply {
                    clone(binding.footerLayout)
                    connect(
                        binding.messageText.id,
                        ConstraintSet.TOP,
                        binding.recyclerView.id,
                        ConstraintSet.BOTTOM,
                        dpToPx(24)
                    )
                    applyTo(binding.footerLayout)
                }
            }
        } else {
            root.addOnLayoutChangeListener(PayDistributionLayoutListener(this, binding))
        }

        setupFocusListener()

        binding.composeBottom.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeBottom.setContent {
            // The removal sheet gets the fragment's remove handler and a callback that re-sends
            // the screen events.
            DdsCardRemoveSheet(
                viewModel.ddsCardRemoveSheetState,
                RemoveCardAction(this@PayDistributionEditFragment, view),
                TrackScreenReference(this@PayDistributionEditFragment)
            )
        }
    }

    fun animateTextInfo(animationDuration: Long) {
        // While an error is shown, the info text keeps its current alpha.
        if (!hasError) {
            textInfoVisible = true
            // Example: an input is focused and the text stayed in the content layout, so it fades
            // to 0; after the text moves into the footer, it stays at 1 even while typing.
            if (isInputFocused && !isTextInfoMoved) textInfoVisible = false
            val value = if (textInfoVisible) 1f else 0f
            val animator = ObjectAnimator.ofFloat(binding.messageText, View.ALPHA, value)
            animator.duration = animationDuration
            animator.startDelay = 0L
            animator.start()
        }
    }

    /**
     * Sends the raw names of the target and the action as event properties.
     */
    fun trackItemAction(target: PayoutTarget, action: AllocationAction) {
        eventTracker.analytics.trackEvent(
            AnalyticsEvent2.PD_ACTION_ITEM_CLICKED,
            mapOf("destination" to target.raw, "action" to action.raw)
        )
    }

    internal fun onErrorTrackableChanged(trackable: Trackable?) {
        // hasError is set before the animations run, so animateTextInfo sees the new state.
        hasError = trackable != null
        if (trackable != null) {
            val errorText = binding.titleText
            // When the value is null, the title keeps its previous text, and that text is what
            // gets reported below.
            trackable.value?.let { errorText.setUiText(requireContext(), it) }
            // The tracked flag lives on the Trackable, so the event fires once per instance even
            // when LiveData delivers the same value again to a recreated view.
            if (!trackable.tracked) {
                trackable.tracked = true
                eventTracker.analytics.trackEvent(
                    AnalyticsEvent2.PD_VALIDATION_ERROR_SHOWN,
                    mapOf("message" to errorText.text.toString(), "type" to "screen")
                )
            }
        }

        // On error the title fades in over 250ms while the action button fades out over 200ms;
        // clearing the error reverses both.
        ViewAnimations.animateFloat(
            binding.titleText,
            View.ALPHA,
            if (hasError) 1f else 0f,
            250L
        )
        animateTextInfo(animationDuration = 200L)
        ViewAnimations.animateFloat(
            binding.actionButton,
            View.ALPHA,
            if (hasError) 0f else 1f,
            200L
        )
    }

    fun setupFocusListener() {
        val listener = ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
            onFocusChanged(oldFocus, newFocus)
        }
        focusListener = listener
        // Registered on the root's observer; onDestroyView removes it through the window's
        // observer instead.
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener(listener)
    }

    fun setupFormListeners() {
        binding.actionButton.setOnClickListener { onConfirmClicked(it) }
        viewModel.continueEnabled.observe(viewLifecycleOwner, Observer(SaveEnabledObserver(this)))
        binding.primaryButton.setOnClickListener { onDoneClicked(it) }
    }

    fun setupSaveButton() {
        val button = binding.secondaryButton
        button.setOnClickListener { onSuggestionClicked(it) }
        viewModel.splitMode.observe(viewLifecycleOwner, Observer(AllocationTypeTitleObserver(button)))
        viewModel.allocationTypeChecked.observe(viewLifecycleOwner, Observer(VisibilityBinder(button)))
    }

    fun setupNavigationBar() {
        val navigationBar = binding.navigationBar
        navigationBar.setupBorderDisplayOnScroll(binding.scrollView)

        // Both the back and close icons go to the activity's back dispatcher; any other icon gets
        // no listener.
        val navIcon = NavIconKt.navIconFor(showCloseButton)
        val clickListener = View.OnClickListener { onNavigateBack(it) }

        when (navIcon) {
            NavIcon.BACK -> navigationBar.setBackButtonClickListener(clickListener)
            NavIcon.CLOSE -> navigationBar.setCloseButtonClickListener(clickListener)
            else -> Unit
        }
    }

    fun trackScreen() {
        // Runs from onViewCreated and again from the removal sheet, and each run sends both events
        // with the same suggested value type.
        val tracker = screenTracker
        val allocationType = viewModel.suggestedValueType
        tracker.analytics.sendEvent(
            "DDS - Multiple Allocations",
            DDSMultipleAllocations(viewModel.splitDescription, allocationType).properties
        )
        tracker.uiEventsDispatcher.dispatchUiEvent("dds settings - opened", mapOf("allocationType" to allocationType))
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is hidden on every resume, not only on the first one.
        view?.hideKeyboard()
    }

    override fun onDestroyView() {
        focusListener?.let { listener ->
            // The view has left the window by now; the listener sits in the window's observer.
            val observer = activity?.window?.decorView?.viewTreeObserver
            // Removing a listener from an observer that is no longer alive throws
            // IllegalStateException, hence the isAlive check.
            if (observer != null && observer.isAlive) observer.removeOnGlobalFocusChangeListener(listener)
        }
        focusListener = null
        super.onDestroyView()
    }

    companion object {
        @Suppress("UNUSED_PARAMETER")
        private fun PayDistributionEditFragment.onNavigateBack(
            view: View
        ) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun PayDistributionEditFragment.onConfirmClicked(
            view: View
        ) {
            // The banner state is refreshed first, so the checks below read it for the current
            // input.
            viewModel.updateBannerState()
            eventTracker.analytics.trackEvent(
                AnalyticsEvent2.PD_CONFIRM_CLICKED,
                mapOf("error" to if ((viewModel.bannerState.value == null && viewModel.loading.value == true)) {
                    null
                } else binding.titleText.text.toString())
            )
            // confirmInProgress stops repeat taps from saving and navigating twice; only
            // onViewCreated clears it again.
            if ((viewModel.bannerState.value == null && viewModel.loading.value == true) && !confirmInProgress) {
                confirmInProgress = true
                // The save is started and navigation follows at once, without waiting for the save
                // to finish.
                viewModel.executeAction { viewModel.saveAllocations() }
                navigateSlideForward(
                    R.id.action_to_link_item_connecting,
                    bundleOf(
                        "LinkItemConnectingConfig" to if (viewModel.payDistributionMode == PayDistributionAction.PAYOUT_SETTINGS) UpdateMode else UpdateMode
                    )
                )
            }
        }

        @Suppress("UNUSED_PARAMETER")
        private fun PayDistributionEditFragment.onFocusChanged(
            oldFocus: View?,
            newFocus: View?
        ) {
            val viewToHide = view
            // Hides the keyboard when focus moves anywhere but an EditText, including when focus
            // is cleared to null.
            if (newFocus !is EditText && viewToHide != null) viewToHide.hideKeyboard()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun PayDistributionEditFragment.onDoneClicked(
            view: View
        ) {
            this.view?.hideKeyboard()
            viewModel.reloadSuggestedPayDistribution()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun PayDistributionEditFragment.onSuggestionClicked(
            view: View
        ) {
            val allocationTypeSheetState = viewModel.ddsAllocationTypeSelectionBottomSheetState
            val hasAmountAllocations = viewModel.cachedSuggestedPd.suggestedAmountAllocations != null
            val hasPercentAllocations = viewModel.cachedSuggestedPd.suggestedPercentAllocations != null

            // Remove is enabled only when both suggestion kinds exist. Example: amounts present
            // and percents null enables primary only.
            allocationTypeSheetState.removeEnabled.value = hasAmountAllocations && hasPercentAllocations
            allocationTypeSheetState.primaryEnabled.value = hasAmountAllocations
            allocationTypeSheetState.restoreEnabled.value = hasPercentAllocations
            allocationTypeSheetState.hideForKeyboard(false)
        }
    }
}

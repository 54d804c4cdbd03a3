/*
 * Runs the item search screen. Each time its view is created it clears shared selection, option
 * picker and search state, feeds result updates to a grid adapter, and hands the view to one of
 * two controllers depending on how many items the session holds. Typed queries go through
 * launchSearch, which keeps only the newest query coroutine alive. A tapped item is first reported
 * to analytics. It then either updates the shared account and navigates, or shows a DDS issue
 * sheet instead of navigating, or opens payroll provider selection for standalone partners.
 */
package com.belsaro.ui.features.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.Analytics
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.LinkItemClicked
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.databinding.SearchResultsBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.common.OptionPickerState
import com.belsaro.ui.features.search.model.SearchFollowUpType
import com.belsaro.ui.features.search.model.SelectPayrollProviderConfig
import com.belsaro.ui.global.AccountUpdateHandler
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.globalViewModels
import com.belsaro.ui.NavigationOptions
import com.belsaro.ui.navigateSlideForward
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionAction
import com.belsaro.ui.features.common.LinkItemNavBottomSheets
import com.belsaro.ui.utils.FragmentUtils
import com.google.android.material.transition.MaterialSharedAxis
import kotlinx.coroutines.flow.combine
import com.belsaro.ui.global.usecases.AccountUseCase
import com.belsaro.ui.global.usecases.SearchUseCase
import com.belsaro.ui.navigateForLinkItem
import com.belsaro.ui.navigateWithSlide
import com.belsaro.ui.theme.BelsaroTheme
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.SafeGridLayoutManager
import com.belsaro.ui.utils.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

internal class SearchFragment :
    BaseFragment(),
    BackButtonHandlingFragment,
    BelsaroComponent {

    /**
     * Shared with searchScreen or legacyController, which receive it in onViewCreated, so it must
     * not be read before the view exists.
     */
    val binding by viewBinding(SearchResultsBinding::bind)

    val itemViewModel: SearchViewModel by viewModel()
    val searchViewModel: SearchUseCase by inject()
    val sessionAnalytics: ConnectionEventTracker by inject()
    val analyticsTracker: LinkEventTracker by inject()
    val eventAnalytics: Analytics by inject()
    val sessionState: LinkSession by inject()
    val searchState: AppState by inject()
    /**
     * Receives updateAccount for the tapped item before any navigation or bottom sheet, so later
     * screens see the selection.
     */
    private val navigator: AccountUpdateHandler by globalViewModels()
    /**
     * Mirrors search field focus. When true, onLinkItemClicked waits for the layout pass after the
     * keyboard closes before it navigates.
     */
    var pendingLayout = false

    /**
     * Created lazily and used only when the session holds at most one item, zero included.
     */
    private val legacyController by lazy { SearchViewController() }
    /**
     * Created lazily and used only when the session holds more than one item.
     */
    val searchScreen by lazy { SearchScreen(sessionState) }
    /**
     * The newest query coroutine, cancelled when a new query starts and when the view is
     * destroyed.
     */
    private var searchJob: Job? = null

    /**
     * Null until setupSuggestionsList runs, which is why the observers reach it through a safe
     * call.
     */
    var adapter: SearchResultsAdapter? = null

    override fun isNotLinkItemLoginFragment(): Boolean = false

    private fun setupNavigationBar() {
        val navigationBar = binding.navigationBar
        // Moves forward to whichever destination itemViewModel picks, passing an empty Bundle.
        navigationBar.onConnectionsBadgeClick = {
            navigateSlideForward(itemViewModel.navigationDestination(), Bundle())
        }
        // The badge is updated from itemsLiveData only while the view lifecycle is active.
        searchViewModel.itemsLiveData.observe(viewLifecycleOwner, AccountsBadgeUpdater(navigationBar, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.arg_fragment_search, container, false)
    }

    override fun onDestroyView() {
        searchJob?.cancel()
        super.onDestroyView()
    }

    /**
     * Runs on every onViewCreated, so returning to the screen always starts with
     * DIRECT_DEPOSIT_UPDATE, no pending request, a closed and empty option picker, no selected
     * connection and an empty query.
     */
    private fun resetSearchState() {
        // Clears leftover selection, connection and search state
        searchState.apply {
            requestType = PayDistributionAction.DIRECT_DEPOSIT_UPDATE
            pendingRequest = null
        }
        // inject returns a Lazy, and reading value resolves the OptionPickerState at this point.
        inject<OptionPickerState>().value.apply {
            options = emptyList()
            optionPickerMutableLiveData.value = null
            title = ""
            subtitle = ""
            isOptionPickerOpen = false
        }
        searchState.fieldsLiveData.value = null
        searchState.connectionLiveData.value = null
        searchState.apply {
            selectedConnection = null
            reset()
        }

        searchViewModel.clearSearch()
    }

    private fun setupSuggestionsList() {
        binding.resultsList.apply {
            // The click refs point back at this fragment, so taps on results and on the can't find
            // row reach onLinkItemClicked and the close path.
            this@SearchFragment.adapter = SearchResultsAdapter(
                searchState,
                SearchItemClickRef(this@SearchFragment),
                CantFindLinkItemRef(this@SearchFragment),
                sessionState.noSourceMessage,
            )
            val safeGridLayoutManager = SafeGridLayoutManager(requireContext())
            layoutManager = safeGridLayoutManager
            // The left side is RecyclerView.adapter; the right side is the fragment field that the
            // observers notify.
            adapter = this@SearchFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)

            // Keeps the root's bottom padding equal to the bottom window inset so the content is
            // not covered.
            with(FragmentUtils) { applyDefaultWindowInsetsBehaviour(handler = { insets -> binding.root.updatePadding(bottom = insets.bottom) }) }

            // Drop preselected items when the session has neither started nor finished and holds a single item
            if (!sessionState.finished && !sessionState.started && sessionState.hasSingleItem()) {
                sessionState.selectedItems = emptyList()
            }

            resetSearchState()

            itemViewModel.initializeForSearchView()

            // Any emission redraws the whole list. LiveData only delivers once the view is
            // started, which is after setupSuggestionsList has set the adapter.
            searchViewModel.resultsFlow.asLiveData().observe(viewLifecycleOwner) {
                adapter?.notifyDataSetChanged()
            }

            // This try only covers starting the coroutine. Errors thrown while collecting stay
            // inside the coroutine and are not caught here.
            try {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Results and the "can't find" row's place go to the adapter together.
                    combine(searchViewModel.resultsFlow, searchViewModel.searchState, ::Pair)
                        .collect(SearchResultsCollector(this@SearchFragment))
                }
            } catch (e: Exception) {
                captureAndRethrow(e)
            }

            // With exactly one item, or none, the legacy controller path is taken.
            if (sessionState.items.size > 1) {
                // Several accounts: search screen
                searchScreen.apply {
                    binding = this@SearchFragment.binding
                    searchUseCase = searchViewModel
                    analytics = analyticsTracker
                    // A null query becomes an empty string. For example, null goes through orEmpty
                    // to "" and then to launchSearch("").
                    performSearch = { launchSearch(it?.toString().orEmpty()) }
                    closeSdk = CloseSdkViaButtonFunction(this@SearchFragment)
                }.attach(viewLifecycleOwner)
            } else {
                // Single account: view controller
                legacyController.apply {
                    this.searchUseCase = this@SearchFragment.searchViewModel
                    this.viewModel = this@SearchFragment.itemViewModel
                    this.trackEventManager = this@SearchFragment.analyticsTracker
                    this.binding = this@SearchFragment.binding
                    this.suggestionsAdapter = SearchAdapter(
                        getString(R.string.belsaro_send_cant_find_linkItem),
                        getString(R.string.belsaro_name),
                        LinkItemClickHandler(this@SearchFragment),
                        SearchNowClickAction(this@SearchFragment),
                    )
                    // The legacy controller already supplies a String, so it calls launchSearch
                    // directly.
                    this.performSearch = ::launchSearch
                    this.closeSdk = CloseSdkViaButtonFunction(this@SearchFragment)
                }.bind(viewLifecycleOwner)
            }

            binding.composeTop.apply {
                // The composition is disposed with the fragment's view lifecycle rather than on
                // window detach, so it does not outlive the view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    BelsaroTheme {
                        // Builds the title content holder, then invokes it as the composable body.
                        SearchTitleContent(this@SearchFragment)()
                    }
                }
            }

            // Runs after the controllers are bound, so both paths get the same navigation bar and
            // results list.
            setupNavigationBar()
            setupSuggestionsList()

            binding.composeBottom.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    BelsaroTheme {
                        // Uses the same sheet state that onLinkItemClicked uses to show a DDS
                        // issue in place of navigation.
                        LinkItemNavBottomSheets(
                            this@SearchFragment,
                            itemViewModel.linkItemNavBottomSheetsState,
                            trackOriginScreen = SearchFragmentTrackScreenRef(this@SearchFragment)
                        )
                    }
                }
            }

            // Fires on every view creation, including when the screen is recreated from the back
            // stack.
            sessionAnalytics.trackSearchOpened()
        } catch (e: Exception) {
            captureAndRethrow(e)
        }
    }

    private fun searchNowClicked() {
        searchViewModel.clearSearch()
    }

    private fun onSearchFocusChanged(hasFocus: Boolean) {
        // Read later by onLinkItemClicked to decide whether navigation must wait for the keyboard
        // to close.
        pendingLayout = hasFocus
    }

    internal fun launchSearch(query: String) {
        try {
            // Cancelling first means quick typing keeps only the last query running. With "pa"
            // followed by "pay", the "pa" job is cancelled if it is still suspended. The second
            // argument to updateQuery is always null here.
            searchJob?.cancel()
            searchJob = viewLifecycleOwner.lifecycleScope.launch {
                searchViewModel.updateQuery(query, null)
            }
        } catch (e: Exception) {
            captureAndRethrow(e)
        }
    }

    override fun isValid() =
        closeSdkOnBackIfRoot()

    override fun onBackPressed(): Boolean {
        // Hides the keyboard before popping, and returns true to mark the back press as consumed.
        view?.hideKeyboard()
        findNavController().popBackStack()
        return true
    }

    private fun onCantFindClicked() {
        // Can't find shares the same close path as the close button.
        CloseSdkViaButtonFunction(this)()
    }

    /**
     * fromSearchResultList is false when the item comes from a suggestion tab rather than from
     * typed search results.
     */
    internal fun onLinkItemClicked(
        linkItem: AccountItem,
        fromSearchResultList: Boolean = true,
    ) {
        eventAnalytics.setItemDetails(
            linkItem.dataPartner.id,
            linkItem.dataPartner.name,
            linkItem.dataPartner.isGrouping,
            linkItem.dataPartner.isStandalone(),
        )
        with(analyticsTracker) {
            // Null or blank terms are reported as null. For example, "  " becomes null.
            val searchTerm = (searchViewModel.searchTerm ?: "").ifBlank { null }
            val selectionIndex = searchViewModel.resultsFlow.value.indexOf(linkItem)
            // The position is 1-based and null when the item is not in the current results, so
            // index 0 is reported as 1 and -1 as null.
            val selectionIndex1Based = if (selectionIndex == -1) null else selectionIndex + 1
            val customBehaviors = linkItem.dataPartner.customBehaviors
            // Results taps always report "search". Suggestion taps report the current filter id,
            // which may be null.
            val searchTab = if (fromSearchResultList) "search" else searchViewModel.filter?.id
            // Checks run in order. A partner listed in the response's linkItems is "customization"
            // even if the first filter is global.
            val suggestionType =
                if (fromSearchResultList) {
                    null
                } else {
                    when {
                        linkItem.dataPartner.id in
                            (sessionState.responseData?.body?.linkItems ?: emptyList()) ->
                            "customization"

                        searchViewModel.filtersLiveData.value
                            ?.firstOrNull()
                            ?.isGlobalSuggestions == true -> "global"

                        else -> "client"
                    }
                }

            // toMutableList hands the event a new list rather than the partner's own
            // customBehaviors.
            analytics.sendRawEvent(
                "Link Item Clicked",
                LinkItemClicked(
                    selectionIndex1Based,
                    searchTerm,
                    searchTab,
                    suggestionType,
                    customBehaviors.toMutableList(),
                ).toMap(),
            )
            // The term sent here may be null, following the same blank-to-null rule as above.
            uiEventsDispatcher.dispatchUiEvent(
                "search - link item selected",
                mapOf(
                    "term" to searchTerm,
                ),
            )
        }

        // Close the keyboard
        view?.hideKeyboard()

        // Standalone partners skip the account update and go to payroll provider selection
        // instead.
        if (!linkItem.dataPartner.isStandalone()) {
            try {
                // Grouping partners are not matched to a connection, so accountItem stays null for
                // them.
                val accountItem = if (!linkItem.dataPartner.isGrouping) {
                    searchViewModel.findConnection(linkItem)
                } else {
                    null
                }
                // Called before the DDS check, so the selection is updated even when a sheet is
                // shown instead of navigating.
                navigator.updateAccount(
                    linkItem,
                    accountItem,
                )

                // An item with a DDS issue shows its bottom sheet instead of navigating
                val linkItemNavigationBottomSheetsState =
                    itemViewModel.linkItemNavBottomSheetsState
                val ddsIssue = linkItem.ddsIssue
                if (ddsIssue != null) {
                    linkItemNavigationBottomSheetsState.ddsIssueBottomSheetState.showIssue(
                        ddsIssue,
                        true,
                    )
                } else if (pendingLayout) {
                    view?.hideKeyboard()

                    // Navigate once the layout changes after the keyboard is closed
                    view?.addOnLayoutChangeListener(
                        object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View?,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int,
                            ) {
                                // This listener runs on each layout pass of the view until it
                                // navigates, then removes itself. Navigation
                                // happens only when the height did not grow: old 0..1200 and new
                                // 0..1200 navigates, while old 0..1200 and new 0..1800 does not.
                                if (oldBottom - oldTop >= bottom - top) {
                                    // The listener is removed before navigating so that later
                                    // layout passes cannot navigate a second time.
                                    v?.removeOnLayoutChangeListener(this)
                                    navigateForLinkItem(
                                        Pair(linkItem, accountItem),
                                        itemViewModel.linkItemNavBottomSheetsState,
                                        NavigationOptions(),
                                    )
                                }
                            }
                        },
                    )
                } else {
                    // Without search focus the keyboard is not expected to resize the view, so
                    // navigation happens at once.
                    navigateForLinkItem(
                        Pair(linkItem, accountItem),
                        itemViewModel.linkItemNavBottomSheetsState,
                        NavigationOptions(),
                    )
                }
            } catch (e: Exception) {
                captureAndRethrow(e)
            }
        } else {
            val connection = linkItem.dataPartner
            // DOC_UPLOAD is chosen only when scannerlessFlow exists and isScannerlessDocUpload is
            // true. A false flag, a missing flow or a missing response all give QUESTIONNAIRE, and
            // a missing template gives an empty templateId.
            val selectPayrollProviderConfig = SelectPayrollProviderConfig(
                flow = sessionState.responseData?.body?.scannerlessFlow?.let {
                    if (it.isScannerlessDocUpload) {
                        SearchFollowUpType.DOC_UPLOAD
                    } else {
                        SearchFollowUpType.QUESTIONNAIRE
                    }
                } ?: SearchFollowUpType.QUESTIONNAIRE,
                templateId =
                sessionState.responseData?.body?.scannerlessFlow?.template ?: "",
                scannerlessItem = connection,
            )
            // bundleOf throws IllegalArgumentException for value types a Bundle cannot hold, so
            // SelectPayrollProviderConfig must stay Bundle-compatible.
            navigateWithSlide(
                R.id.select_payroll_provider,
                bundleOf(
                    "SelectPayrollProviderConfig" to selectPayrollProviderConfig,
                ),
                MaterialSharedAxis.X,
                true,
            )
        }
    }
}

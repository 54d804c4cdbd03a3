/*
 * Fragment that shows the grouping search as Compose content, with the link item bottom sheets
 * drawn before GroupingScreen. Its handlers go through the same view model. A result click updates
 * the shared account, sends analytics, then either navigates or shows the item's DDS issue sheet.
 * An action row click logs the can't-find event and starts the no-link-item flow with the screen
 * message.
 */
package com.belsaro.ui.features.search.grouping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.analytics.events.LinkItemClicked
import com.belsaro.common.extensions.nullIfBlank
import com.belsaro.di.KoinAware
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.common.LinkItemNavBottomSheets
import com.belsaro.ui.NavigationOptions
import com.belsaro.ui.features.search.AccountItem
import com.belsaro.ui.global.AccountUpdateHandler
import com.belsaro.ui.global.globalViewModels
import com.belsaro.ui.navigateForLinkItem
import com.belsaro.ui.utils.FragmentUtils.handleNoLinkItemFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class GroupingFragment : BaseFragment(), KoinAware {

    private val viewModel: GroupingViewModel by viewModel()
    private val globalController: AccountUpdateHandler by globalViewModels()
    private val analytics: LinkEventTracker by inject()

    override fun isNotLinkItemLoginFragment() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is released when the view tree's lifecycle is destroyed, not when the
        // view detaches, so content survives transient detaches such as fragment transitions.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The bottom sheets use the view model's linkItemNavBottomSheetsState, the same state
            // onItemClick later passes to navigation or uses to show an issue.
            LinkItemNavBottomSheets(
                this@GroupingFragment,
                viewModel.linkItemNavBottomSheetsState,
                trackOriginScreen = { viewModel.screenEventManager.trackSearchOpened() }
            )
            // Method references route list item and action row clicks back to this fragment's
            // handlers.
            GroupingScreen(
                viewModel,
                this@GroupingFragment::onItemClick,
                this@GroupingFragment::onActionItemClick
            )
        }
    }

    private fun onItemClick(selectedItem: AccountItem) {
        // The account is updated before analytics and navigation, so the shared controller already
        // holds the selected partner when the next screen opens.
        globalController.updateAccount(
            partner = selectedItem,
            accountResponse = viewModel.searchUseCase.findConnection(selectedItem)
        )
        val search = viewModel.animatedSearchState.text.nullIfBlank()
        // Position is 1-based and null when the item is not in the current results, e.g. index 0
        // gives 1, and -1 gives null.
        val position = viewModel.searchUseCase.resultsFlow.value.indexOf(selectedItem)
            .takeIf { it != -1 }?.plus(1)
        val customBehaviors = selectedItem.dataPartner.customBehaviors
        // The raw event carries the position, the search term and the item's custom behaviors,
        // with the other two fields passed as null.
        analytics.analytics.sendRawEvent(
            "Link Item Clicked",
            LinkItemClicked(position, search, null, null, customBehaviors.toMutableList()).toMap()
        )
        analytics.uiEventsDispatcher.dispatchUiEvent("search - link item selected", mapOf("term" to search))
        with(viewModel.linkItemNavBottomSheetsState) {
            // Items without a DDS issue navigate with a connection looked up again from the search
            // use case, while items with one show the issue sheet for the entire item and do not
            // navigate.
            when (val ddsIssue = selectedItem.ddsIssue) {
                null -> {
                    this@GroupingFragment.navigateForLinkItem(
                        Pair(selectedItem, viewModel.searchUseCase.findConnection(selectedItem)),
                        this,
                        NavigationOptions()
                    )
                }
                else -> this.ddsIssueBottomSheetState.showIssue(
                    issue = ddsIssue,
                    isEntire = true
                )
            }
        }
    }

    private fun onActionItemClick(screenMessage: String) {
        val search = viewModel.animatedSearchState.text.nullIfBlank()
        val noResultsFlow = viewModel.appState.getFormInfo()?.behaviour
        analytics.analytics.trackEvent(
            AnalyticsEvent2.CANT_FIND_YOUR_EMPLOYER_CLICKED,
            mapOf("term" to search, "noResultsFlow" to noResultsFlow)
        )
        // Analytics are recorded before the no-link-item flow starts.
        handleNoLinkItemFlow(screenMessage)
    }
}

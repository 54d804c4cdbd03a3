/*
 * Routes the intro screen onward based on the form state held in AppState. handleStartFlow picks a
 * branch by the state's type. The deep-link branches end in navigateAfterSelection, which checks
 * the current destination, stores the connections in AppState and the chosen account in the shared
 * view model. It then goes to the payroll provider picker, the connecting screen or the partner
 * flow. Form deep links are handled by handleDeepLinkFlow, and launchDocUpload serves the
 * secondary button.
 */
package com.belsaro.ui.features.intro

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.NavigationOptions
import com.belsaro.ui.navigateForPartner
import com.belsaro.ui.navigateSlideForward
import com.belsaro.ui.navigateWithSlide
import com.google.android.material.transition.MaterialSharedAxis
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.connection.connecting.AuthenticationState
import com.belsaro.ui.features.search.AccountItem
import com.belsaro.ui.features.search.model.SearchFollowUpType
import com.belsaro.ui.features.search.model.SelectPayrollProviderConfig
import com.belsaro.ui.global.AccountUpdateHandler
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.globalViewModels
import com.belsaro.ui.global.models.DeepLinkDefaultStatus
import com.belsaro.ui.global.models.DeepLinkForms
import com.belsaro.ui.global.models.DeepLinkPayDistributionUpdate
import com.belsaro.ui.global.models.OpenProfileSearchEvent
import com.belsaro.ui.global.usecases.AccountUseCase
import com.belsaro.ui.global.usecases.FormSessionUseCase
import com.belsaro.ui.utils.FragmentUtils
import kotlinx.coroutines.launch

/**
 * Handles navigation logic for the intro screen.
 */
internal class IntroNavigator(
    private val fragment: BaseFragment,
    private val appState: AppState,
    private val config: LinkSession,
    private val defaultDestinationId: Int,
    private val accountUseCase: AccountUseCase,
    private val formUseCase: FormSessionUseCase,
    private val openSearch: () -> Unit
) : BelsaroComponent {

    /**
     * The shared view model is obtained once, at construction, so the fragment must already be
     * able to reach its global view models when this navigator is built.
     */
    private val sharedState = fragment.globalViewModels().value

    fun handleStartFlow() {
        val formState = appState.formState
        // A formState matching none of these four types leads to no navigation at all.
        when (formState) {
            is DeepLinkDefaultStatus -> handleDefaultDeepLink(formState)
            is DeepLinkPayDistributionUpdate -> handlePayDistributionDeepLink(formState)
            is OpenProfileSearchEvent -> handleOpenSearchEvent(formState)
            is DeepLinkForms -> handleDeepLinkFlow(formState)
        }
    }

    private fun handleDefaultDeepLink(formState: DeepLinkDefaultStatus) {
        // Search is opened as root first, so the profile or selection navigation below stacks on
        // top of it.
        if (formState.openSearchAsRoot) {
            fragment.findNavController().navigate(
                R.id.searchFragment,
                bundleOf("IS_ROOT" to true)
            )
        }

        if (formState.openProfile) {
            fragment.navigateWithSlide(
                R.id.profileFragment,
                bundleOf("link_item_id_to_open" to formState.partner.dataPartner.id, "IS_ROOT" to true),
                MaterialSharedAxis.X,
                true
            )
        } else {
            // Example: with openSearchAsRoot true, isRoot is false and searchFragment is the
            // expected destination, matching the screen just opened. Otherwise isRoot is true and
            // defaultDestinationId is expected.
            navigateAfterSelection(
                formState.partner,
                formState.accounts,
                null,
                !formState.openSearchAsRoot,
                if (formState.openSearchAsRoot) R.id.searchFragment else defaultDestinationId
            )
        }
    }

    private fun handlePayDistributionDeepLink(formState: DeepLinkPayDistributionUpdate) {
        // Passing accountId as linkItemId sends this case to the connecting screen, unless the
        // partner is standalone.
        navigateAfterSelection(
            formState.partner,
            formState.accounts,
            formState.accountId,
            true,
            defaultDestinationId
        )
    }

    private fun handleOpenSearchEvent(formState: OpenProfileSearchEvent) {
        // The search callback always runs first. The profile is opened on top of it only when
        // openProfile is set, and no item ID is passed to it.
        openSearch()
        if (formState.openProfile) {
            fragment.navigateWithSlide(
                R.id.profileFragment,
                bundleOf("IS_ROOT" to true),
                MaterialSharedAxis.X,
                true
            )
        }
    }

    private fun navigateAfterSelection(
        accountItem: AccountItem,
        connections: List<*>,
        linkItemId: String?,
        isRoot: Boolean,
        destinationId: Int
    ) {
        // Only navigate to the destination if the current screen matches
        if (!with(FragmentUtils) { fragment.isCurrentDestination(destinationId) }) {
            // Returning here, before any state update, means a call made while another screen is
            // current leaves AppState and the shared model untouched.
            return
        }

        // Entries of the untyped list that are not AccountResponse are dropped, both here and in
        // the lookup below.
        appState.updateConnections(connections.filterIsInstance<AccountResponse>())

        // Takes the first connection whose accountId matches the selected item. When none matches
        // it is null, and that null is passed on to the shared state.
        val connectionResponse = connections.filterIsInstance<AccountResponse>().find { it.accountId == accountItem.accountId }

        sharedState.updateAccount(
            partner = accountItem,
            accountResponse = connectionResponse,
        )

        // A standalone partner takes priority over any given linkItemId.
        if (accountItem.dataPartner.isStandalone()) {
            handleStandaloneNavigation(accountItem.dataPartner)
        } else if (linkItemId != null) {
            // The reload runs in the fragment's lifecycle scope alongside the navigation and is
            // cancelled if that lifecycle ends.
            fragment.lifecycleScope.launch { accountUseCase.reloadAccount() }
            fragment.navigateSlideForward(
                R.id.linkItemConnectingFragment,
                bundleOf(
                    "LinkItemConnectingConfig" to AuthenticationState.INSTANCE,
                    "IS_ROOT" to isRoot
                )
            )
        } else {
            // With no link item ID, the partner flow is opened with isRoot and a single behavior
            // history entry.
            fragment.navigateForPartner(
                accountItem,
                navigationOptions = NavigationOptions(
                    true,
                    true,
                    isRoot,
                    customBehaviorsHistory = listOf("misinformed")
                )
            )
        }
    }

    private fun handleStandaloneNavigation(dataPartner: com.belsaro.data.network.responses.ListResponse.DataPartner) {
        // A missing response, body or scannerless flow falls back to QUESTIONNAIRE and an empty
        // template.
        val scannerlessFlow = config.responseData?.body?.scannerlessFlow
        val followUp = if (scannerlessFlow?.isScannerlessDocUpload == true) {
            SearchFollowUpType.DOC_UPLOAD
        } else {
            SearchFollowUpType.QUESTIONNAIRE
        }
        val template = scannerlessFlow?.template ?: ""
        
        fragment.findNavController().navigate(
            R.id.selectPayrollProviderFragment, 
            bundleOf(
                "IS_ROOT" to true,
                "SelectPayrollProviderConfig" to SelectPayrollProviderConfig(
                    followUp,
                    template,
                    dataPartner
                )
            )
        )
    }

    /**
     * The intro's secondary button: opens doc upload, outside a deep-link context.
     */
    fun launchDocUpload() {
        with(FragmentUtils) { fragment.navigateToDocUpload(false) }
    }

    fun handleDeepLinkFlow(flow: DeepLinkForms) {
        // While AppState is refreshing, no form session is begun and the user goes straight to doc
        // upload.
        if (appState.isRefreshing) {
            fragment.findNavController().navigate(
                R.id.docUploadFragment,
                bundleOf("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT" to true)
            )
        } else {
            // The form session is begun with the deep link's item and template IDs before the form
            // screen is navigated to.
            FormSessionUseCase.beginSessionWithDefaults(
                formUseCase,
                hasExisting = true,
                itemId = flow.linkItemId,
                templateId = flow.formTemplateId
            )
            fragment.findNavController().navigate(
                R.id.formFragment,
                bundleOf("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT" to true)
            )
        }
    }
}

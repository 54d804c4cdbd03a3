package com.belsaro.ui.features.search.payrollproviders

import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.ui.NavigationOptions
import com.belsaro.ui.features.search.ConnectionItemFactory
import com.belsaro.ui.navigateForLinkItem
import com.belsaro.ui.utils.FragmentUtils

/**
 * Tracks the providers screen again when a sheet above it closes.
 */
internal class TrackScreenFunction(private val viewModel: PayrollProvidersViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.analytics.trackScreenNoProps(AnalyticsEventName.PAYROLL_PROVIDERS)
    }
}

/**
 * Opens doc upload (or the locked screen when the account is locked).
 */
internal class NavigateToDocUploadFunction(private val fragment: PayrollProvidersFragment) : () -> Unit {
    override fun invoke() {
        with(FragmentUtils) { fragment.navigateToDocUpload(false) }
    }
}

/**
 * A provider tap: reported with its rank, then routed like any selected item, with its account if
 * the user has one.
 */
internal class ItemClickFunction(private val fragment: PayrollProvidersFragment) : (DataPartner) -> Unit {
    override fun invoke(provider: DataPartner) {
        val viewModel = fragment.viewModel
        val connection = viewModel.findItemById(provider.id)
        val item = ConnectionItemFactory.createItem(viewModel.appState, provider, connection)
        PayrollProviderClickTracker(fragment, item)()
        fragment.navigateForLinkItem(item to connection, viewModel.linkItemNavBottomSheetsState, NavigationOptions())
    }
}

/*
 * Builds the payloads for three analytics events: search results, login help clicks, and a Link
 * initialized event that describes how the session was configured on this device. All three are
 * sent as track events, never as screens, so none of them changes the last screen that Analytics
 * reports.
 */
package com.belsaro.analytics

import android.os.Build
import android.util.DisplayMetrics
import com.belsaro.LinkSession
import com.belsaro.analytics.data.AnalyticsListItem
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.analytics.events.LinkInitialized
import com.belsaro.analytics.events.LinkProperties
import com.belsaro.analytics.events.PropertyItemValue
import com.belsaro.analytics.events.SearchResultsFetched
import com.belsaro.common.extensions.nullIfBlank

internal class LinkEventTracker(
    val uiEventsDispatcher: UiEventsDispatcher,
    val analytics: Analytics,
    private val config: LinkSession,
    private val appMinimumSdkLevel: Int,
) {
    /**
     * Null search terms and null item ids or names are sent as empty strings; error code, status
     * and account id pass through as they are.
     */
    fun trackSearchResults(searchTerm: String?, linkItems: ArrayList<AnalyticsListItem>, loadingTime: Long) {
        analytics.sendRawEvent(
            eventName = "Search Results Fetched",
            props = SearchResultsFetched(
                term = searchTerm.orEmpty(),
                items = linkItems.map {
                    // Builds one entry per list item, in list order.
                    PropertyItemValue(
                        id = it.id.orEmpty(),
                        name = it.name.orEmpty(),
                        errorCode = it.errorCode,
                        status = it.status,
                        accountId = it.accountId
                    )
                },
                loadingTime = loadingTime
            ).toProperties()
        )
    }

    fun trackLoginHelp(
        redirectUrl: String?,
        integratedLoginHelp: Boolean,
        invalidCredentials: Boolean
    ) {
        // redirectUrl may be null and goes into the map as it is.
        analytics.trackEvent(
            AnalyticsEvent2.LOGIN_HELP_CLICKED,
            mapOf(
                MAP_KEY_REDIRECT_URL to redirectUrl,
                MAP_KEY_INTEGRATED_LOGIN_HELP to integratedLoginHelp,
                MAP_KEY_INVALID_CREDENTIALS to invalidCredentials,
            )
        )
    }

    /**
     * When includeDetails is false, every field guarded by takeIf becomes null, while the
     * unguarded fields are still sent. With details on and pdScreenSkipDaysOption 30,
     * employmentHistory is true and employmentHistoryLength is 30; with a null option they are
     * false and null.
     */
    fun trackLinkInitialized(
        isPayDistribution: Boolean,
        isDocUploadFlow: Boolean,
        includeDetails: Boolean,
        displayMetrics: DisplayMetrics?,
        pdScreenSkipDaysOption: Int?
    ) {
        // Callbacks are reported only as booleans saying whether each one is set, and the user
        // token only as whether it is non-blank, so neither value goes into the payload. Window
        // size and dpi are null whenever displayMetrics is null, whatever includeDetails is.
        analytics.sendRawEvent(
            eventName = "Link Initialized",
            props = LinkInitialized(
                linkProperties = LinkProperties(
                    apiHost = config.apiHost,
                    companyName = config.subtitle.nullIfBlank,
                    exitButtonTitle = config.accountLabel.takeIf { includeDetails },
                    userToken = config.userToken.isBlank().not(),
                    includeKinds = config.responseData?.body?.includeKinds.orEmpty().takeIf { includeDetails },
                    excludeLinkItems = config.responseData?.body?.excludeLinkItems.orEmpty()
                        .takeIf { includeDetails },
                    customizationId = config.flowId,
                    showBackToSearchButton = config.isAvailable.takeIf { includeDetails },
                    docUploadFlow = isPayDistribution.takeIf { includeDetails },
                    cantFindLinkItemTitle = config.noSourceMessage.takeIf { includeDetails },
                    deepLink = isDocUploadFlow.takeIf { includeDetails },

                    payDistributionAutoTrigger = config.ddsConfig != null,
                    onDDSSuccess = config.onDDSSuccess != null,
                    wrapperSdk = config.wrapperSdk,
                    onDDSError = config.onDDSError != null,
                    onCantFindItemClicked = config.onCantFindItemClicked != null,
                    onAccountCreated = config.onAccountCreated != null,
                    onAccountConnected = config.onAccountConnected != null,
                    onAccountRemoved = config.onAccountRemoved != null,
                    onError = config.onError != null,
                    onAccountError = config.onAccountError != null,
                    onClose = config.onClose != null,
                    onTokenExpired = config.onTokenExpired != null,
                    onUIEvent = config.onUIEvent != null,
                    onFormSubmitted = config.onFormSubmitted != null,
                    onDocumentsSubmitted = config.onDocumentsSubmitted != null,
                    employmentHistory = (pdScreenSkipDaysOption != null).takeIf { includeDetails },
                    minApiLevel = appMinimumSdkLevel,
                    includeMappingStatus = config.responseData?.body?.includeMappingStatus.orEmpty()
                        .takeIf { includeDetails },
                    employmentHistoryLength = pdScreenSkipDaysOption?.toString().takeIf { includeDetails },
                    deepLinkFormFlow = if (includeDetails) {
                        // This branch is reached only with details on: the doc upload flag selects
                        // doc_upload_form, and otherwise disabled is sent. With details off the
                        // field is null.
                        if (isDocUploadFlow) "doc_upload_form" else "disabled"
                    } else null,
                    windowHeight = displayMetrics?.heightPixels,
                    windowWidth = displayMetrics?.widthPixels,
                    deviceBrand = Build.MANUFACTURER,
                    deviceModel = Build.MODEL,
                    screenDpi = displayMetrics?.densityDpi?.toString(),
                    osVersion = Build.VERSION.RELEASE,
                )
            ).toMap()
        )
    }

    companion object {
        private const val MAP_KEY_REDIRECT_URL = "redirectUrl"
        private const val MAP_KEY_INTEGRATED_LOGIN_HELP = "integratedLoginHelp"
        private const val MAP_KEY_INVALID_CREDENTIALS = "invalidCredentials"
    }
}

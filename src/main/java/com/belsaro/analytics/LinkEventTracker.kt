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

class LinkEventTracker(
    private val uiEventsDispatcher: UiEventsDispatcher,
    private val analytics: Analytics,
    private val config: LinkSession,
    private val pageSize: Int,
) {
    /**
     * Sent as a raw event, so it does not change the last screen name that other events carry.
     * Null search terms, ids and names are sent as "".
     */
    fun trackSearchResults(searchTerm: String?, linkItems: ArrayList<AnalyticsListItem>, loadingTime: Long) {
        analytics.sendRawEvent(
            eventName = "Search Results Fetched",
            props = SearchResultsFetched(
                searchTerm = searchTerm.orEmpty(),
                items = linkItems.map {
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
     * When includeDetails is false, every field gated by takeIf is sent as null. The fields
     * without a gate are always sent.
     */
    fun trackLinkInitialized(
        isPayDistribution: Boolean,
        isDocUploadFlow: Boolean,
        includeDetails: Boolean,
        displayMetrics: DisplayMetrics?,
        pdScreenSkipDaysOption: Int?
    ) {
        analytics.sendRawEvent(
            eventName = "Link Initialized",
            props = LinkInitialized(
                config = LinkProperties(
                    apiHost = config.apiHost,
                    subtitle = config.subtitle.nullIfBlank(),
                    accountLabel = config.accountLabel.takeIf { includeDetails },
                    hasUserToken = config.userToken.isBlank().not(),
                    includeKinds = config.responseData?.body?.includeKinds.orEmpty().takeIf { includeDetails },
                    excludeLinkItems = config.responseData?.body?.excludeLinkItems.orEmpty()
                        .takeIf { includeDetails },
                    flowId = config.flowId,
                    isAvailable = config.isAvailable.takeIf { includeDetails },
                    isPayDistribution = isPayDistribution.takeIf { includeDetails },
                    noSourceMessage = config.noSourceMessage.takeIf { includeDetails },
                    isDocVerificationFlow = isDocUploadFlow.takeIf { includeDetails },

                    isDdsConfigSet = config.ddsConfig != null,
                    isOnDdsSuccess = config.onDDSSuccess != null,
                    wrapperSdk = config.wrapperSdk,
                    isOnDdsError = config.onDDSError != null,
                    isOnCantFindItemClicked = config.onCantFindItemClicked != null,
                    isOnAccountCreated = config.onAccountCreated != null,
                    isOnAccountConnected = config.onAccountConnected != null,
                    isOnAccountRemoved = config.onAccountRemoved != null,
                    isOnError = config.onError != null,
                    isOnAccountError = config.onAccountError != null,
                    isOnClose = config.onClose != null,
                    isOnTokenExpired = config.onTokenExpired != null,
                    isOnUIEvent = config.onUIEvent != null,
                    isOnFormSubmitted = config.onFormSubmitted != null,
                    isOnDocumentsSubmitted = config.onDocumentsSubmitted != null,
                    isPdScreenSkipDaysSet = (pdScreenSkipDaysOption != null).takeIf { includeDetails },
                    pdScreenSkipDaysForTesting = pageSize,
                    mappingStatusSourceIds = config.responseData?.body?.includeMappingStatus.orEmpty()
                        .takeIf { includeDetails },
                    pdScreenSkipDaysOption = pdScreenSkipDaysOption?.toString().takeIf { includeDetails },
                    paySummaryScreenStyle = if (includeDetails) {
                        // Without details the style is null. With details it reflects only the doc
                        // upload flag.
                        if (isDocUploadFlow) "doc_upload_form" else "disabled"
                    } else null,
                    deviceScreenHeight = displayMetrics?.heightPixels,
                    deviceScreenWidth = displayMetrics?.widthPixels,
                    deviceManufacturer = Build.MANUFACTURER,
                    deviceModelNumber = Build.MODEL,
                    deviceScreenDensity = displayMetrics?.densityDpi?.toString(),
                    androidSDKVersion = Build.VERSION.RELEASE,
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

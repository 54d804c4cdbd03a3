/*
 * Reports connection-flow screens in two ways. Each one is first sent as an analytics screen event
 * through Analytics, which also makes it the last screen that later events report. It is then sent
 * as a named UI event through UiEventsDispatcher, for the host's callback. The analytics
 * properties keep null values, while the UI event gets a smaller set of fields and the dispatcher
 * drops any that are null.
 */
package com.belsaro.analytics

import com.belsaro.LinkSession
import com.belsaro.analytics.events.AnalyticsEventName

internal class ConnectionEventTracker(
    val uiEventsDispatcher: UiEventsDispatcher,
    val analytics: Analytics,
    private val config: LinkSession,
) {
    fun trackSearchOpened() {
        analytics.trackScreenNoProps(AnalyticsEventName.SEARCH)
        uiEventsDispatcher.dispatchUiEvent("search - opened")
    }

    /**
     * All parameters are optional; with the defaults the event is a plain connection success with
     * null subtitle fields.
     */
    fun trackConnectionSuccess(
        subtitle: String? = null,
        subtitleVisible: Boolean? = null,
        isPayDistribution: Boolean = false,
    ) {
        analytics.trackScreen(
            AnalyticsEventName.CONNECTION_SUCCESS,
            mapOf(
                MAP_KEY_TYPE to if (isPayDistribution) TYPE_PD_SUCCESS else TYPE_CONNECTION_SUCCESS,
                MAP_KEY_SUBTITLE to subtitle,
                MAP_KEY_SUBTITLE_VISIBLE to subtitleVisible,
            )
        )
        // For example, isPayDistribution true sends type pd_success to analytics and the UI event
        // name dds success - opened; false gives connection_success and success - opened.
        uiEventsDispatcher.dispatchUiEvent("${if (isPayDistribution) DDS_PREFIX else ""}success - opened")
    }

    fun trackError(errorType: String, errorMessage: String, errorDetails: String?) {
        analytics.trackScreen(
            AnalyticsEventName.ERROR,
            mapOf(
                MAP_KEY_ERROR_TYPE to errorType,
                MAP_KEY_ERROR_MESSAGE to errorMessage,
                MAP_KEY_ERROR_DETAILS to errorDetails
            )
        )
        // Only errorType reaches the UI event; the message and details go to analytics alone.
        uiEventsDispatcher.dispatchUiEvent("error - opened", mapOf("errorType" to errorType))
    }

    fun trackAccountError(
        connectionErrorCode: String?,
        connectionStatus: String?,
        payDistributionStatus: String?,
        payDistributionErrorCode: String?,
        frontendError: String?,
        errorTitle: String?,
        errorMessage: String?
    ) {
        analytics.trackScreen(
            AnalyticsEventName.ACCOUNT_ERROR,
            mapOf(
                MAP_KEY_CONNECTION_ERROR_CODE to connectionErrorCode,
                MAP_KEY_CONNECTION_STATUS to connectionStatus,
                MAP_KEY_PAY_DISTRIBUTION_STATUS to payDistributionStatus,
                MAP_KEY_PAY_DISTRIBUTION_ERROR_CODE to payDistributionErrorCode,
                MAP_KEY_FRONTEND_ERROR to frontendError,
                MAP_KEY_ERROR_TITLE to errorTitle,
                MAP_KEY_ERROR_MESSAGE to errorMessage,
            )
        )
        // The UI event reuses the two connection keys but renames the pay distribution keys to
        // ddsStatus and ddsErrorCode, and it leaves out the frontend error, title and message.
        uiEventsDispatcher.dispatchUiEvent(
            "account error - opened",
            mapOf(
                "connectionErrorCode" to connectionErrorCode,
                "connectionStatus" to connectionStatus,
                "ddsStatus" to payDistributionStatus,
                "ddsErrorCode" to payDistributionErrorCode,
            )
        )
    }

    companion object {
        private const val TYPE_CONNECTION_SUCCESS = "connection_success"
        private const val TYPE_PD_SUCCESS = "pd_success"

        private const val MAP_KEY_TYPE = "type"
        private const val MAP_KEY_SUBTITLE = "subtitle"
        private const val MAP_KEY_SUBTITLE_VISIBLE = "subtitleVisible"

        private const val MAP_KEY_ERROR_TYPE = "errorType"
        private const val MAP_KEY_ERROR_MESSAGE = "errorMessage"
        private const val MAP_KEY_ERROR_DETAILS = "errorDetails"

        private const val MAP_KEY_CONNECTION_ERROR_CODE = "connectionErrorCode"
        private const val MAP_KEY_CONNECTION_STATUS = "connectionStatus"
        private const val MAP_KEY_PAY_DISTRIBUTION_STATUS = "payDistributionStatus"
        private const val MAP_KEY_PAY_DISTRIBUTION_ERROR_CODE = "payDistributionErrorCode"
        private const val MAP_KEY_FRONTEND_ERROR = "frontendError"
        private const val MAP_KEY_ERROR_TITLE = "errorTitle"

        /**
         * It is prepended with no extra space, because the prefix already ends with one.
         */
        private const val DDS_PREFIX = "dds "
    }
}

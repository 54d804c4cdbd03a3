/*
 * Builds analytics payloads and posts them to the analytics service in the background. It keeps a
 * snapshot of persistent properties that is merged into every screen and track event. Setters such
 * as setItemDetails, setItemNames and setAccountId replace that snapshot with an updated copy, so
 * later events carry the new values and events already sent keep the old ones. sendEvent records
 * screens and remembers the last screen name, which both kinds of event then report as their
 * screen property. Each request runs in a coroutine on the given scope, and any exception thrown
 * while building or posting it is caught and discarded.
 */
package com.belsaro.analytics

import com.belsaro.LinkSession
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.analytics.events.ClientSetLinkItemsValue
import com.belsaro.analytics.events.PersistentProperties
import com.belsaro.analytics.internal.AnalyticsClient
import com.belsaro.analytics.internal.request.InternalIdentifyConfig
import com.belsaro.analytics.internal.request.InternalIdentifyRequest
import com.belsaro.analytics.internal.request.InternalIdentifyValue
import com.belsaro.analytics.internal.request.InternalScreenConfig
import com.belsaro.analytics.internal.request.InternalScreenRequest
import com.belsaro.analytics.internal.request.InternalScreenValueConfig
import com.belsaro.analytics.internal.request.InternalTrackConfig
import com.belsaro.analytics.internal.request.InternalTrackRequest
import com.belsaro.data.internal.SharedPrefsUtil
import com.belsaro.data.network.ClientHeaders
import com.belsaro.ui.global.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.UUID

internal class Analytics(
    identityStore: SharedPrefsUtil,
    defaultHeaders: ClientHeaders,
    private val appState: AppState,
    private val api: AnalyticsClient,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Read once at construction and sent as anonymousId on identify, screen and track requests.
     */
    private val deviceId: String = identityStore.getOrCreateUniqueId()
    /**
     * payDistributionConfig is true only when the app state holds a non-blank sessionId.
     */
    private var eventData: PersistentProperties = PersistentProperties(
        environment = resolveEnvironment(appState.config),
        payDistributionItemsOnly = appState.isDirectDeposit(),
        payDistributionConfig = appState.sessionId.isNullOrBlank().not(),
        sdkSessionId = defaultHeaders.sessionId,
    )

    /**
     * Name of the last event passed to sendEvent; it stays null until the first screen is sent.
     */
    private var lastEventName: String? = null
    private var itemId: String? = null
    var userId: String? = null
        private set
    var accountId: String? = null
        private set

    fun trackScreenNoProps(screen: AnalyticsEventName) {
        sendEvent(screen.eventName, emptyMap())
    }

    fun trackEventNoProps(event: AnalyticsEvent2) {
        sendRawEvent(event.eventName, emptyMap())
    }

    fun trackScreen(screen: AnalyticsEventName, props: Map<String, Any?>) {
        sendEvent(screen.eventName, props)
    }

    fun trackEvent(
        event: AnalyticsEvent2,
        props: Map<String, Any?>
    ) {
        sendRawEvent(event.eventName, props)
    }

    /**
     * The identify call is posted even for a null or blank id, but the stored userId changes only
     * for a non-blank one, so setUserId(null) leaves the earlier id on later events.
     */
    fun setUserId(userId: String?) {
        coroutineScope.launch {
            runCatching {
                val value = InternalIdentifyValue(
                    userId = userId,
                    anonymousId = deviceId,
                    timestamp = System.currentTimeMillis(),
                    context = AnalyticsClient.buildDefaultContext(),
                    eventId = UUID.randomUUID().toString(),
                )
                api.service.postIdentify(InternalIdentifyRequest(listOf(InternalIdentifyConfig(value = value))))
            }
        }
        if (!userId.isNullOrBlank()) {
            this.userId = userId
        }
    }

    fun setItemDetails(id: String, name: String?, isGrouping: Boolean, isDds: Boolean) {
        this.itemId = id
        eventData = eventData.copy(
            linkItem = id,
            internalItemStatus = name,
            scannerlessFlow = isDds,
            itemLevel = if (isGrouping) GROUPING else STANDARD,
        )
    }

    fun sendEvent(eventName: String, props: Map<String, Any?>) {
        // The screen property is the previous screen, not this one: after screens A then B, the
        // payload for B carries A as its screen. Caller props come last in the plus, so they
        // override persistent properties with the same key.
        val eventProps = eventData.copy(screen = this.lastEventName).toMap()
        val mappedProperties = eventProps + props
        lastEventName = eventName
        coroutineScope.launch {
            runCatching {
                // userId is read when the coroutine runs, not when sendEvent is called, so a
                // setUserId that lands before then is already included.
                val value = InternalScreenValueConfig(
                    timestamp = System.currentTimeMillis(),
                    context = AnalyticsClient.buildDefaultContext(),
                    anonymousId = deviceId,
                    userId = userId,
                    name = eventName,
                    eventId = UUID.randomUUID().toString(),
                    properties = mappedProperties
                )
                api.service.postScreen(InternalScreenRequest(listOf(InternalScreenConfig(value = value))))
            }
        }
    }

    /**
     * Null names become empty strings, and the list keeps the map's insertion order.
     */
    fun setItemNames(itemNamesByIds: LinkedHashMap<String, String?>) {
        val linkProperties = itemNamesByIds.mapTo(ArrayList()) { (key, value) ->
            ClientSetLinkItemsValue(key, value.orEmpty())
        }
        this.eventData = eventData.copy(
            clientSetLinkItems = linkProperties,
            singleDataPartnerFlow = appState.config.hasSingleItem()
        )
    }

    fun getItemId(): String? = itemId

    fun setAccountId(accountId: String?) {
        this.accountId = accountId
        this.eventData = eventData.copy(accountId = accountId)
    }

    /**
     * Builds the same payload as sendEvent but posts it as a track request and leaves
     * lastEventName unchanged, so track events never move the screen property.
     */
    fun sendRawEvent(eventName: String, props: Map<String, Any?>) {
        val eventProps = eventData.copy(screen = this.lastEventName).toMap()
        val mappedProperties = eventProps + props
        coroutineScope.launch {
            runCatching {
                val value = InternalScreenValueConfig(
                    timestamp = System.currentTimeMillis(),
                    context = AnalyticsClient.buildDefaultContext(),
                    anonymousId = deviceId,
                    userId = userId,
                    name = eventName,
                    eventId = UUID.randomUUID().toString(),
                    properties = mappedProperties
                )
                api.service.postTrack(InternalTrackRequest(listOf(InternalTrackConfig(value = value))))
            }
        }
    }

    fun clearItemId() {
        this.itemId = null
        // Resets only the item fields; accountId, the link item names and the single-partner flag
        // stay as they were.
        this.eventData = eventData.copy(linkItem = null, internalItemStatus = null, scannerlessFlow = false, itemLevel = null)
    }

    companion object {
        /**
         * A null config gives an empty environment; otherwise a host containing sandbox maps to
         * sandbox and any other host maps to prod.
         */
        private fun resolveEnvironment(config: LinkSession?) = config?.run {
            if (this.apiHost.contains(ANALYTICS_SANDBOX)) ANALYTICS_SANDBOX else ANALYTICS_PROD
        } ?: ""

        private const val ANALYTICS_PROD = "prod"
        private const val ANALYTICS_SANDBOX = "sandbox"

        private const val GROUPING = "grouping"
        private const val STANDARD = "standard"
    }
}

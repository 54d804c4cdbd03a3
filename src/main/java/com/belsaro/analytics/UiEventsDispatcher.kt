/*
 * Delivers named UI events to the host's onUIEvent callback, adding the current user, account and
 * item ids taken from Analytics.
 */
package com.belsaro.analytics

import android.util.Log
import com.belsaro.LinkSession
import com.belsaro.UIEvent

internal class UiEventsDispatcher(
    private val config: LinkSession,
    private val analytics: Analytics,
) {
    fun dispatchUiEvent(eventName: String, props: Map<String, Any?> = emptyMap()) {
        logUiEvent(eventName, props, null)
    }

    fun logUiEvent(eventName: String, props: Map<String, Any?>, deepLink: Boolean?) {
        // deepLink falls back to config.hasSingleItem() when it is null, which is what
        // dispatchUiEvent always passes. Caller props override these base keys.
        val fullProps = mapOf(
            "userId" to analytics.userId,
            "accountId" to analytics.accountId,
            "itemId" to analytics.getItemId(),
            "deepLink" to (deepLink ?: config.hasSingleItem())
        ) + props
        // Entries without a value are not passed on
        val finalProps = fullProps.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        Log.d("UiEventsDispatcher", "name: $eventName; props; $finalProps")
        config.onUIEvent?.invoke(UIEvent(eventName, finalProps))
    }
}

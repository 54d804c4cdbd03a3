/*
 * Click handler for the disclaimers link: opens the consent content's disclaimers URL in the
 * owner's browser, then records the matching analytics event.
 */
package com.belsaro.ui.utils

import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.ui.model.ConsentContent

internal class DisclaimersClickAction(
    private val owner: ConsentLinkBuilder,
    private val links: ConsentContent
) : (() -> Unit) {
    override fun invoke() {
        owner.browser.openUrl(links.disclaimersUrl)
        owner.trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.DISCLAIMERS_CLICKED)
    }
}

/*
 * Click handler for the legal terms link: opens the terms URL from the consent content in the
 * owner's browser, then logs the legal terms analytics event.
 */
package com.belsaro.ui.utils

import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.ui.model.ConsentContent

internal class LegalTermsClickAction(
    private val owner: ConsentLinkBuilder,
    private val links: ConsentContent
) : (() -> Unit) {
    override fun invoke() {
        owner.browser.openUrl(links.termsUrl)
        owner.trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.LEGAL_TERMS_CLICKED)
    }
}

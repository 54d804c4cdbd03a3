/*
 * Click handler for the third-party logo: opens the logo disclaimer URL from the consent content
 * in the owner's browser, then logs the matching analytics event.
 */
package com.belsaro.ui.utils

import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.ui.model.ConsentContent

internal class ThirdPartyLogoClickAction(
    private val owner: ConsentLinkBuilder,
    private val links: ConsentContent
) : (() -> Unit) {
    override fun invoke() {
        owner.browser.openUrl(links.logoDisclaimerUrl)
        owner.trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.THIRD_PARTY_LOGO_DISCLAIMER_CLICKED)
    }
}

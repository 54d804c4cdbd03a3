/*
 * Click handler for the privacy policy link: opens the privacy notice URL from the consent content
 * in the owner's browser, then logs the privacy policy analytics event.
 */
package com.belsaro.ui.utils

import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.ui.model.ConsentContent

internal class PrivacyPolicyClickAction(
    private val owner: ConsentLinkBuilder,
    private val links: ConsentContent
) : (() -> Unit) {
    override fun invoke() {
        owner.browser.openUrl(links.privacyNoticeUrl)
        owner.trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.PRIVACY_POLICY_CLICKED)
    }
}

/*
 * Builds linked consent text with the ConsentLinkBuilder from a stubbed session's Koin container.
 * It then taps offsets of the result and reads which page, if any, Robolectric records as started.
 */
package com.belsaro.ui.utils

import android.app.Application
import androidx.compose.ui.text.SpanStyle
import androidx.test.core.app.ApplicationProvider
import com.belsaro.data.StubbedSession
import com.belsaro.ui.model.ConsentContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsentLinkBuilderTest {
    /**
     * Each test gets its own session, and close shuts it after the test.
     */
    private val session = StubbedSession()

    @After fun close() = session.close()

    /**
     * Only the last eight values matter here: four URL and label pairs for terms, privacy notice,
     * disclaimers and logos. The rest are empty.
     */
    private val consent = ConsentContent(null, "", "", "", "", "", "", "", "",
        "https://example.com/terms", "Terms", "https://example.com/privacy", "Privacy Notice",
        "https://example.com/disclaimers", "Disclaimers", "https://example.com/logos", "Logo disclaimer")

    @Test fun `a tap on a label opens its page, while plain text and labels absent from the text open nothing`() {
        // The backslashes stop Kotlin from reading $terms as a string template, so the tokens
        // reach resolveTokens as written.
        val text = consent.resolveTokens("Read our \$terms and \$privacy_notice.")
        val linked = session.koin.get<ConsentLinkBuilder>().buildLinkedText(text, consent, SpanStyle())
        // Only the two labels that appear in the text carry annotations; Disclaimers and Logo
        // disclaimer, which are absent from it, get none.
        assertEquals(listOf("Terms", "Privacy Notice"), linked.text.getStringAnnotations(0, text.length).map { it.tag })

        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // Three characters into "Privacy", so inside the link label.
        linked.onClick(text.indexOf("Privacy") + 3)
        // nextStartedActivity returns and removes the next intent the app started; its data is the
        // page URL.
        assertEquals("https://example.com/privacy", app.nextStartedActivity.data.toString())
        // Offset 1 falls in the plain word "Read".
        linked.onClick(1)
        assertNull(app.nextStartedActivity)
    }
}

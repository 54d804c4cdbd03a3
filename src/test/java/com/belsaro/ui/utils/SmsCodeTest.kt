/*
 * Builds SmsRetrieverController against the stubbed session's AppState and sets the MFA screen's
 * code pattern through searchLiveData. It then passes SMS consent results to SmsReadResultHandler
 * and collects each code handed on in codes.
 */
package com.belsaro.ui.utils

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.belsaro.data.StubbedSession
import com.belsaro.data.network.responses.SdkConfigResponse.Config.Internal.Screens
import com.belsaro.ui.global.AppState
import com.google.android.gms.auth.api.phone.SmsRetriever
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The MFA screen's SMS consent result: the configured pattern picks the code out of the message. */
@RunWith(RobolectricTestRunner::class)
class SmsCodeTest {
    private val session = StubbedSession()
    /**
     * Every controller a test builds shares this list, so one assertion covers all of that test's
     * calls.
     */
    private val codes = mutableListOf<String>()

    @After fun close() = session.close()

    /**
     * A null pattern means no pattern is configured. Each call sets the screen config again on the
     * same AppState before it builds the controller.
     */
    private fun controller(pattern: String?): SmsRetrieverController {
        val appState: AppState = session.koin.get()
        appState.searchLiveData.value = Screens(null, null, null, null, Screens.Mfa(pattern))
        return SmsRetrieverController(appState, session.koin.get()).also { it.onCodeReceived = { code -> codes += code } }
    }

    /**
     * A granted consent result whose intent carries the message text.
     */
    private fun sms(text: String?) = ActivityResult(Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text))

    @Test fun `the first match of the pattern is the code`() {
        // In source, "\\d{6}" is the regex \d{6}, six digits. Both numbers match, and only the
        // first, 123456, is taken.
        SmsReadResultHandler(controller("\\d{6}")).onActivityResult(sms("Code 123456, not 654321"))
        assertEquals(listOf("123456"), codes)
    }

    @Test fun `no match, a refusal or no configured pattern hand no code on`() {
        SmsReadResultHandler(controller("\\d{6}")).onActivityResult(sms("no digits"))
        // A refusal comes with no intent at all.
        SmsReadResultHandler(controller("\\d{6}")).onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
        SmsReadResultHandler(controller(null)).onActivityResult(sms("Code 123456"))
        assertEquals(emptyList<String>(), codes)
    }
}

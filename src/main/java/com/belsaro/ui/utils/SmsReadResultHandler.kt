/*
 * Handles the result of the SMS consent screen and logs an analytics event at each outcome. On
 * success it takes the message text from the result intent, extracts the first match of the
 * controller's regex and passes it to onCodeReceived. Denial or a message with no match restarts
 * listening on the controller's current activity, if one is set.
 */
package com.belsaro.ui.utils

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.belsaro.analytics.events.AnalyticsEvent2
import com.google.android.gms.auth.api.phone.SmsRetriever

internal class SmsReadResultHandler(
    private val handler: SmsRetrieverController
): ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Without a pattern, the result is dropped with no analytics event and no restart.
        val pattern = handler.smsPattern ?: return

        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            handler.trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.SMS_READ_ALLOWED)
            val extractedMessage =
                result.data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // find returns the first match. For example, \d{6} on "Code 123456, valid 10 min"
            // yields "123456". A missing message extra also gives null.
            val extractedCode = extractedMessage?.let { message ->
                Regex(pattern)
                    .find(message)?.value
            }

            if (extractedCode == null) {
                handler.trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.SMS_CODE_PARSE_ERROR_RECEIVED)

                /* If we couldn't parse code, restart the one-time listener */
                handler.activity?.let { handler.startListening(it) }
                return
            }

            handler.trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.SMS_CODE_PARSED)
            handler.onCodeReceived(extractedCode)
        } else {
            handler.trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.SMS_READ_DENIED)

            /* If denied, restart the one-time listener */
            handler.activity?.let { handler.startListening(it) }
        }
    }
}

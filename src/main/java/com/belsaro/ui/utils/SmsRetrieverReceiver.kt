/*
 * Broadcast receiver for SMS Retriever consent broadcasts. It ignores other actions and logs each
 * receipt. On a success status it launches the consent intent through the controller's launcher
 * and logs that the permission dialog was shown.
 */
package com.belsaro.ui.utils

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.os.BundleCompat
import com.belsaro.analytics.events.AnalyticsEvent2
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

internal class SmsRetrieverReceiver(
    private val listener: SmsRetrieverController
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) {
            return
        }
        listener.trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.SMS_RECEIVED)
        val extras = intent.extras
        // Missing extras or a missing status leave code null, which matches no branch. Only
        // SUCCESS triggers further work, and every other status is dropped after the receipt
        // event.
        val smsRetrieverStatus = extras?.let {
            BundleCompat.getParcelable(it, SmsRetriever.EXTRA_STATUS, Status::class.java)
        }
        val code = smsRetrieverStatus?.statusCode

        when (code) {
            CommonStatusCodes.SUCCESS -> {
                val messageIntent = BundleCompat.getParcelable(
                    extras!!, SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java
                )
                try {
                    // With a null launcher the launch is skipped, but the dialog-shown event is
                    // still tracked; if the launch throws ActivityNotFoundException, that event is
                    // not tracked.
                    listener.smsLauncher?.launch(messageIntent!!)
                    listener.trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.
                            SMS_READ_PERMISSION_DIALOG_SHOWN)
                } catch (activityNotFoundException: ActivityNotFoundException) {
                    // Catch exception thrown from messageIntent
                }
            }
        }
    }
}

/*
 * Runs SMS User Consent retrieval for one activity at a time. startListening registers a result
 * launcher whose callback is SmsReadResultHandler, asks Play services to wait for one message, and
 * registers smsReceiver for the retrieval broadcast. The current activity and launcher live in
 * public fields. release clears them and runs before each new start and when the tracked activity
 * is destroyed.
 */
package com.belsaro.ui.utils

import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.network.responses.SdkConfigResponse
import com.belsaro.ui.global.AppState
import com.google.android.gms.auth.api.phone.SmsRetriever

internal class SmsRetrieverController(
    appState: AppState,
    val trackEventManager: LinkEventTracker,
) {

    var activity: ComponentActivity? = null
    var smsLauncher: ActivityResultLauncher<Intent>? = null
    var onCodeReceived: (String) -> Unit = NoOpStringConsumer

    /**
     * Read once, at construction. A null value or a missing mfa block leaves it null, which makes
     * startListening a no-op. A value of any other type makes the cast throw.
     */
    val smsPattern = (appState.searchLiveData.value as SdkConfigResponse.Config.Internal.Screens?)?.mfa?.smsCodeParseRegex
    val smsReceiver = SmsRetrieverReceiver(this)

    fun startListening(activity: ComponentActivity) {
        smsPattern ?: return //no access to MFA config; don't perform SMS retrieval

        // Clears the launcher and receiver from any earlier call, so repeated calls do not stack
        // registrations.
        release()
        this.activity = activity
        this.smsLauncher = activity.activityResultRegistry.register(
            "SmsCodeReceiver", ActivityResultContracts.StartActivityForResult(), SmsReadResultHandler(this)
        )

        val client = SmsRetriever.getClient(activity)
        // A null sender accepts the message from any number.
        client.startSmsUserConsent(null) //start waiting one time for an SMS Code

        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Only broadcasters that hold SEND_PERMISSION can deliver to this receiver.
        ContextCompat.registerReceiver(activity, smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Each call adds an observer. The identity check stops an older activity's destroy
                // from releasing a newer registration.
                if (this@SmsRetrieverController.activity === activity) release()
            }
        })
    }

    private fun release() {
        smsLauncher?.unregister()
        smsLauncher = null
        activity?.let { act ->
            try {
                // unregisterReceiver throws for an unregistered receiver. That exception is
                // ignored so that release can still clear activity.
                act.unregisterReceiver(smsReceiver)
            } catch (e: IllegalArgumentException) {
                // receiver was not registered
            }
        }
        activity = null
    }
}

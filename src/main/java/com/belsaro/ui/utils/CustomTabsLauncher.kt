/*
 * Opens a URL in a Custom Tab that shows the page title, hides the URL bar on scroll and turns
 * sharing off.
 */
package com.belsaro.ui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

internal class CustomTabsLauncher(private val context: Context) {
    fun openUrl(url: String) {
        val builder = CustomTabsIntent.Builder()
            .setShowTitle(true)
            .setUrlBarHidingEnabled(true)
            .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
        val customTabsIntent = builder.build().apply {
            // NEW_TASK lets launchUrl start from a non-activity context; setFlags replaces any
            // flags already on the intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        customTabsIntent.launchUrl(
            context,
            Uri.parse(url)
        )
    }
}

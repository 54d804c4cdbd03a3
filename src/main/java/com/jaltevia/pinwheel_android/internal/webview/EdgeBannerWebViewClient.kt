/*
 * Mirrors WebView navigation into a host-name banner and a caller-supplied callback. onPageStarted
 * and onPageFinished both go through reportPage, so a navigation usually reports twice: first with
 * finished false, then true.
 */
package com.jaltevia.pinwheel_android.internal.webview

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.jaltevia.pinwheel_android.internal.XMResolver
import com.jaltevia.pinwheel_android.internal.model.LoadedPage
import java.net.URL

internal class EdgeBannerWebViewClient(
    private val edgeBannerTextView: TextView,
    private val locationLoadCallback: (LoadedPage, Boolean) -> Unit,
) : WebViewClient() {
    private fun reportPage(url: String?, finished: Boolean) {
        // Null URLs and about:blank are skipped, leaving the banner and callback untouched for
        // them.
        if (url != null && url != "about:blank") {
            // Show the page's host without a leading "www." in the banner
            edgeBannerTextView.text = URL(url).host.run {
                if (startsWith("www.")) substring(4) else this
            }
            locationLoadCallback(
                LoadedPage(XMResolver.extractLinks(url), url),
                finished
            )
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        reportPage(url, true)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        reportPage(url, false)
    }
}

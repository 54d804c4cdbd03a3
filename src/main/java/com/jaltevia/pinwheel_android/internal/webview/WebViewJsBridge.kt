/*
 * Lets page JavaScript pass a named result, either a JSON value or an error, to XMResolver along
 * with this WebView.
 */
package com.jaltevia.pinwheel_android.internal.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.jaltevia.pinwheel_android.internal.XMResolver

internal class WebViewJsBridge(private val webView: WebView) {

    /**
     * WebView calls JavaScript-interface methods on a background thread, not the main thread.
     */
    @JavascriptInterface
    fun onResolveXMValue(name: String?, valueJson: String) {
        XMResolver.resolveValue(webView, name, valueJson)
    }

    @JavascriptInterface
    fun onResolveXMWithError(name: String?, error: String) {
        XMResolver.resolveError(webView, name, error)
    }
}

/*
 * Single entry point that passes the context, link token, listener and the sdk and version labels,
 * both overridable defaults, straight to XMResolver.create.
 */
package com.jaltevia.pinwheel_android

import android.content.Context
import com.jaltevia.pinwheel_android.internal.XMResolver

object PinwheelViewGroupManager {

    fun init(
        context: Context,
        linkToken: String,
        pinwheelEventListener: PinwheelEventListener,
        sdk: String = "android",
        version: String = "3.0.2-alpha.2"
    ): PinwheelFrameLayout {
        return XMResolver.create(context, linkToken, pinwheelEventListener, sdk, version)
    }
}

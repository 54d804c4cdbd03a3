/*
 * Creates a PinwheelView for each platform view request, decoding creation arguments with the JSON
 * message codec and passing them on, together with the shared messenger and the view id.
 */
package com.galralix.pinwheel

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.JSONMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory
import org.json.JSONException
import org.json.JSONObject

class PinwheelViewFactory(
    private val messenger: BinaryMessenger
) : PlatformViewFactory(JSONMessageCodec.INSTANCE) {

    @Throws(JSONException::class)
    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
        // The cast throws if the decoded arguments are anything but a JSONObject or null, and the
        // next line throws if the context is null.
        val argsJSON: JSONObject? = args as JSONObject?
        return PinwheelView(context!!, messenger, viewId, argsJSON)
    }
}

/*
 * Creates one ChangePinFormView per embedded view that Flutter requests, passing it the shared
 * messenger. The creation arguments are ignored.
 */
package com.ralvitor.vgs_poc.vgs_plugin.view.changePin

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class ChangePinViewFactory(private val messenger: BinaryMessenger) :
    PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context, id: Int, args: Any?): PlatformView {
        return ChangePinFormView(context, messenger, id)
    }
}

/*
 * Creates a RevealCvvView for each platform view id, sharing one messenger. Creation arguments are
 * decoded with the standard codec, and create does not pass them to the view.
 */
package com.ralvitor.vgs_poc.vgs_plugin.view.revealCvv

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class RevealCvvViewFactory(
    private val messenger: BinaryMessenger
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        return RevealCvvView(context, messenger, viewId)
    }
}

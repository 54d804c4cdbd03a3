/*
 * Builds one CardRevealFormView per platform view request from Flutter, passing the view id and
 * the shared messenger; the context must be non-null, because the !! assertion throws otherwise.
 */
package com.ralvitor.vgs_poc.vgs_plugin.view.reveal

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

internal class CardRevealViewFactory(
    private val messenger: BinaryMessenger
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context?, id: Int, args: Any?): PlatformView {
        return CardRevealFormView(
            context = context!!,
            messenger = messenger,
            id = id
        )
    }
}

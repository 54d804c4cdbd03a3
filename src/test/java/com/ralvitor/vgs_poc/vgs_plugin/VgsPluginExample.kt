package com.ralvitor.vgs_poc.vgs_plugin

import android.content.Context
import android.os.Looper
import io.flutter.embedding.engine.dart.DartMessenger
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewRegistryImpl
import org.robolectric.Shadows.shadowOf

/**
 * The plugin's start: does the Flutter engine's part and no more. It attaches VgsPlugin to a binding of the
 * engine stand-in (stubs/main/io/flutter), creates platform views through the factories that the plugin
 * registered, and sends method calls on their channels, as the Dart side would, running the platform thread
 * (the main looper) until the reply comes.
 */
class VgsPluginExample(private val context: Context) {
    private val messenger = DartMessenger()
    private val registry = PlatformViewRegistryImpl()
    private var nextViewId = 0

    init {
        VgsPlugin().onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(messenger, registry))
    }

    /** Creates a platform view of the type; returns the view and the channel it answers on. */
    fun createView(viewType: String): Pair<PlatformView, String> {
        val id = nextViewId++
        return registry.getFactory(viewType).create(context, id, null) to "$viewType/$id"
    }

    fun call(channel: String, method: String, arguments: Any? = null): Reply {
        val reply = Reply()
        MethodChannel(messenger, channel).invokeMethod(method, arguments, reply)
        repeat(1000) {
            if (reply.done) return reply
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        error("no reply to $method on $channel")
    }

    /** What the Dart side receives: a value, an error, or "not implemented". */
    class Reply : MethodChannel.Result {
        @Volatile var done = false
        var value: Any? = null
        var errorCode: String? = null
        var errorMessage: String? = null
        var errorDetails: Any? = null
        var notImplemented = false

        override fun success(result: Any?) {
            value = result
            done = true
        }

        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            this.errorCode = errorCode
            this.errorMessage = errorMessage
            this.errorDetails = errorDetails
            done = true
        }

        override fun notImplemented() {
            notImplemented = true
            done = true
        }
    }
}

/*
 * Base for Flutter platform views. It inflates a layout, opens a method channel named
 * "<viewType>/<id>" for each instance and sends calls on it to the subclass's onMethodCall. It
 * also lends subclasses a lazily created thread pool for background work, whose pending tasks are
 * cancelled and whose pool is shut down on dispose.
 */
package com.ralvitor.vgs_poc.vgs_plugin.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import java.util.concurrent.Future

abstract class BaseNativeView(
    context: Context,
    messenger: BinaryMessenger,
    id: Int,
    layoutId: Int
) : PlatformView, MethodChannel.MethodCallHandler {

    private val rootView: View
    private val channel: MethodChannel
    private val handler = Handler(Looper.getMainLooper())
    private val pendingFutures = mutableListOf<Future<*>>()
    /**
     * The delegate is kept separately so that dispose can check isInitialized and avoid creating a
     * pool only to shut it down.
     */
    private val executorDelegate = lazy(ThreadPoolFactory)
    private val executor by executorDelegate

    init {
        val inflater = LayoutInflater.from(context)
        rootView = inflater.inflate(layoutId, null)

        // This calls the subclass override before the subclass's own fields are initialized, so
        // getViewType must return a constant. For example, view type
        // "change-pin-collect-form-view" with id 3 gives the channel
        // "change-pin-collect-form-view/3".
        val vt = getViewType()
        Log.d("Test", "$vt/$id");
        channel = MethodChannel(messenger, "$vt/$id")
        channel.setMethodCallHandler(this)
    }

    protected fun getRootView(): View {
        return rootView
    }

    private fun cancelPendingFutures() {
        // Passing true interrupts tasks that are already running, not just queued ones.
        pendingFutures.forEach { it.cancel(true) }
        pendingFutures.clear()
    }

    override fun dispose() {
        cancelPendingFutures()
        if (executorDelegate.isInitialized()) {
            executor.shutdown()
        }
        channel.setMethodCallHandler(null)
    }

    abstract fun getViewType(): String

    /**
     * Every submitted future is kept until dispose, so the list grows with each call.
     */
    protected fun runInBackground(block: () -> Unit) {
        val future = executor.submit { runAction(block) }
        pendingFutures.add(future)
    }

    private fun runAction(block: () -> Unit) {
        block()
    }

    override fun getView(): View {
        return rootView
    }
}

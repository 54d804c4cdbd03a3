/*
 * Flutter plugin entry point. On attach, it opens the "vgs_plugin" method channel and registers
 * five platform view factories, each under a view type string that the Dart side must use to
 * create that view. Each factory receives the engine's binary messenger, so its views can open
 * their own per-instance channels. The plugin channel itself answers only getPlatformVersion, and
 * detaching clears that channel's handler.
 */
package com.ralvitor.vgs_poc.vgs_plugin

import android.os.Build
import androidx.annotation.NonNull
import com.ralvitor.vgs_poc.vgs_plugin.view.changePin.ChangePinViewFactory
import com.ralvitor.vgs_poc.vgs_plugin.view.collect.CardCollectViewFactory
import com.ralvitor.vgs_poc.vgs_plugin.view.reveal.CardRevealViewFactory
import com.ralvitor.vgs_poc.vgs_plugin.view.revealCardNumber.RevealCardNumberViewFactory
import com.ralvitor.vgs_poc.vgs_plugin.view.revealCvv.RevealCvvViewFactory
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class VgsPlugin: FlutterPlugin, MethodChannel.MethodCallHandler {
  private lateinit var channel: MethodChannel

  override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    // This channel name must match the name used on the Dart side, or calls never reach
    // onMethodCall.
    channel =  MethodChannel(flutterPluginBinding.binaryMessenger, "vgs_plugin")

    channel.setMethodCallHandler(this)

    // The registered id is the viewType string that Dart passes when it embeds the native view; a
    // mismatch means the view cannot be created.
    flutterPluginBinding
      .platformViewRegistry
      .registerViewFactory("card-show-form-view", CardRevealViewFactory(flutterPluginBinding.binaryMessenger))

    flutterPluginBinding
      .platformViewRegistry
      .registerViewFactory("card-show-cvv-view", RevealCvvViewFactory(flutterPluginBinding.binaryMessenger))

    flutterPluginBinding
      .platformViewRegistry
      .registerViewFactory("card-collect-form-view", CardCollectViewFactory(flutterPluginBinding!!.binaryMessenger))
      flutterPluginBinding
      .platformViewRegistry
      .registerViewFactory("change-pin-collect-form-view", ChangePinViewFactory(flutterPluginBinding!!.binaryMessenger))
      flutterPluginBinding
      .platformViewRegistry
      .registerViewFactory("card-show-card-number-view", RevealCardNumberViewFactory(flutterPluginBinding!!.binaryMessenger))
  }

  /**
   * Only the channel handler is cleared here; this method does nothing to the view factory
   * registrations.
   */
  override fun onDetachedFromEngine(@NonNull binding: FlutterPlugin.FlutterPluginBinding) {
    channel.setMethodCallHandler(null)
  }

  override fun onMethodCall(@NonNull call: MethodCall, @NonNull result: MethodChannel.Result) {
    // Any other method gets notImplemented, which the Dart caller sees as a missing-plugin error.
    if (call.method == "getPlatformVersion") {
      result.success("Android ${Build.VERSION.RELEASE}")
    } else {
      result.notImplemented()
    }
  }

  companion object
}

/*
 * Shows a card CVV in a native Android view embedded in Flutter and reveals it on request from a
 * method channel. The view taken from the root view is cast to VGSView and subscribed to a VGSShow
 * client at construction. A revealCVV call builds a GET request from a path and token in the
 * arguments, selecting the cvv2 field. The call runs inside runInBackground, and the outcome is
 * posted to the main looper as a success map or as an error with code and message.
 */
package com.ralvitor.vgs_poc.vgs_plugin.view.revealCvv

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.ralvitor.vgs_poc.vgs_plugin.PluginResourceIds
import com.ralvitor.vgs_poc.vgs_plugin.PluginViewTypes
import com.ralvitor.vgs_poc.vgs_plugin.view.BaseNativeView
import com.verygoodsecurity.vgsshow.VGSShow
import com.verygoodsecurity.vgsshow.core.network.client.VGSHttpMethod
import com.verygoodsecurity.vgsshow.core.network.model.VGSRequest
import com.verygoodsecurity.vgsshow.core.network.model.VGSResponse
import com.verygoodsecurity.vgsshow.widget.core.VGSView
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.Calendar

class RevealCvvView(context: Context, messenger: BinaryMessenger, viewId: Int) :
    BaseNativeView(context, messenger, viewId, PluginViewTypes.CVV_VIEW) {

    /**
     * Each view owns its own client, with a fixed vault id and the sandbox environment.
     */
    private val showClient = VGSShow(context, "<VAULT_ID>", "sandbox")

    // cvv
    private val cvvView = getRootView().findViewById<View>(PluginResourceIds.CVV_TEXT_VIEW)

    init {
        // The cast throws at construction if the resource found is not a VGSView.
        showClient.subscribe(cvvView as VGSView<*>)
    }

    override fun getViewType(): String = "card-show-cvv-view"

    private fun revealCvv(call: MethodCall, result: MethodChannel.Result) {
        // Expects a list of path then bearer token. A non-list throws before background work
        // starts, and a short list throws inside the try below.
        val arguments = call.arguments as ArrayList<*>
        runInBackground {
            // For testing speed of getting a card
            val firstDate = Calendar.getInstance()

            try {
                val request = VGSRequest.Builder(arguments[0].toString(), VGSHttpMethod.GET)
                    .headers(
                        mapOf(
                            "Authorization" to "Bearer ${arguments[1]}",
                            "htmlWrapper" to "text",
                            "jsonPathSelector" to "data.attributes.cvv2"
                        )
                    ).build()
                // get your response from VGS Show
                val showResponse = showClient.request(request)
                // Any answer but an error counts as success. The CVV itself is never part of the reply.
                if (showResponse !is VGSResponse.Error) {
                    // Unlike the card number view, a non-200 code that is not an Error still
                    // resolves the Dart call as success, carrying that code.
                    val map = mapOf("show_status_code" to showResponse.code)
                    Handler(Looper.getMainLooper()).post {
                        result.success(map)
                    }
                } else {
                    // Here showResponse is smart-cast to VGSResponse.Error, so its message is read
                    // directly.
                    val map = mapOf(
                        "show_error_code" to showResponse.code,
                        "show_error_message" to showResponse.message
                    )
                    Handler(Looper.getMainLooper()).post {
                        result.error(
                            showResponse.code.toString(),
                            showResponse.message,
                            map
                        )
                    }
                }
            } catch (e: Exception) {
                // The log tag and text match the card number view, but Dart gets the code
                // revealCvv and e.message, which can be null.
                Log.d("revealCard", "revealCard Error: $e")
                Handler(Looper.getMainLooper()).post {
                    result.error("revealCvv", e.message, null)
                }
            }
            // For testing speed of getting a card
            Log.d("revealCard", "SuccessRevealCard: ${(Calendar.getInstance().time.time - firstDate.time.time) / 1000}")
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Only revealCVV, with that exact casing, is handled; other names never answer result.
        when (call.method) {
            "revealCVV" -> revealCvv(call, result)
        }
    }
}

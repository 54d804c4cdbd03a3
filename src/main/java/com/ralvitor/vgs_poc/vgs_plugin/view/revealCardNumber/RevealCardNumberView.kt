/*
 * Shows a card number in a native Android view embedded in Flutter and answers method channel
 * calls for it. At construction the text view taken from the root view gets a regex that groups
 * sixteen digits into fours, and it is subscribed to a VGSShow client. A revealPan call sends a
 * GET request through that client from inside runInBackground. Dart receives only the status code
 * or error details, never the number, and every reply is posted to the main looper. A
 * copyToClipBoard call copies what the text view holds.
 */
package com.ralvitor.vgs_poc.vgs_plugin.view.revealCardNumber

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.ralvitor.vgs_poc.vgs_plugin.PluginResourceIds
import com.ralvitor.vgs_poc.vgs_plugin.PluginViewTypes
import com.ralvitor.vgs_poc.vgs_plugin.view.BaseNativeView
import com.verygoodsecurity.vgsshow.VGSShow
import com.verygoodsecurity.vgsshow.core.network.client.VGSHttpMethod
import com.verygoodsecurity.vgsshow.core.network.model.VGSRequest
import com.verygoodsecurity.vgsshow.core.network.model.VGSResponse
import com.verygoodsecurity.vgsshow.widget.VGSTextView
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.Calendar

class RevealCardNumberView(context: Context, messenger: BinaryMessenger, viewId: Int) :
    BaseNativeView(context, messenger, viewId, PluginViewTypes.CARD_NUMBER_VIEW) {

    /**
     * Each view owns its own client, built with a fixed vault id and the sandbox environment;
     * every reveal request from this view goes through it.
     */
    private val showClient = VGSShow(context, "<VAULT_ID>", "sandbox")

    // Card number
    private val cardNumberTextView: VGSTextView = getRootView().findViewById(PluginResourceIds.CARD_NUMBER_TEXT_VIEW)

    init {
        // For example, 1234567812345678 is displayed as 1234  5678  1234  5678, with two spaces
        // between groups.
        cardNumberTextView.addTransformationRegex(Regex("(\\d{4})(\\d{4})(\\d{4})(\\d{4})"), "$1  $2  $3  $4")
        // Ties the text view to this client so that a later request made through the client can
        // fill it.
        showClient.subscribe(cardNumberTextView)
    }

    override fun getViewType(): String = "card-show-card-number-view"

    /**
     * Reports success to Dart as soon as the copy call returns, whether or not a number has been
     * revealed yet.
     */
    private fun copyToClipboard(result: MethodChannel.Result) {
        cardNumberTextView.copyToClipboard()
        result.success("success")
    }

    private fun revealPan(call: MethodCall, result: MethodChannel.Result) {
        // Expects a list holding the request path first and the bearer token second. A non-list
        // argument throws here, before the background block runs. A list with fewer than two
        // elements throws inside the try below and is reported through the catch.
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
                            "jsonPathSelector" to "data.attributes.pan"
                        )
                    ).build()
                // get your response from VGS Show
                val showResponse = showClient.request(request)
                // Only 200 counts as success, so any other code, even another 2xx, goes to the
                // error branch.
                if (showResponse.code == 200) {
                    val map = mapOf("show_status_code" to showResponse.code)
                    // The Flutter result is answered on the main looper, because method channel
                    // replies must be sent from the platform thread.
                    Handler(Looper.getMainLooper()).post {
                        result.success(map)
                    }
                } else {
                    // Message is null unless the response is a VGSResponse.Error.
                    val errorMessage = (showResponse as? VGSResponse.Error)?.message
                    val map = mapOf(
                        "show_error_code" to showResponse.code,
                        "show_error_message" to errorMessage
                    )
                    Handler(Looper.getMainLooper()).post {
                        result.error(
                            showResponse.code.toString(),
                            errorMessage,
                            map
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception from building or sending the request, such as a missing argument,
                // is logged and sent to Dart with the code revealCard.
                Log.d("revealCard", "revealCard Error: $e")
                Handler(Looper.getMainLooper()).post {
                    result.error("revealCard", e.toString(), null)
                }
            }
            // For testing speed of getting a card
            Log.d("revealCard", "SuccessRevealCard: ${(Calendar.getInstance().time.time - firstDate.time.time) / 1000}")
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
       // Method names must match exactly, including the capital B in copyToClipBoard; other names
       // never answer result.
       when (call.method) {
           "revealPan" -> revealPan(call, result)
           "copyToClipBoard" -> copyToClipboard(result)
       }
    }
}

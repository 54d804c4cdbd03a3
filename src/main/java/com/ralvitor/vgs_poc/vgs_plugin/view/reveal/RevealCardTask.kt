/*
 * Runs one reveal request for CardRevealFormView and answers the pending Flutter call from the
 * main looper. The path comes from list index 0 and the bearer token from index 1, and the request
 * goes through the view's revealer. Any non-error response is reported as success with only its
 * status code. An error response is reported with its code and message, and a thrown exception
 * with the code "revealCard".
 */
package com.ralvitor.vgs_poc.vgs_plugin.view.reveal

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.verygoodsecurity.vgsshow.core.network.client.VGSHttpMethod
import com.verygoodsecurity.vgsshow.core.network.model.VGSRequest
import com.verygoodsecurity.vgsshow.core.network.model.VGSResponse
import io.flutter.plugin.common.MethodChannel
import java.util.Calendar

/**
 * Performs card information reveal in background and reply call with a result
 */
internal class RevealCardTask(
    private val list: ArrayList<*>,
    private val formView: CardRevealFormView,
    private val result: MethodChannel.Result,
) : () -> Unit {

    private fun replySuccess(
        result: MethodChannel.Result,
        successInfo: Map<String, Any?>
    ) {
        result.success(successInfo)
    }

    private fun replyError(
        result: MethodChannel.Result,
        code: Int,
        msg: String?,
        errorInfo: Map<String, Any?>
    ) {
        result.error("$code", msg, errorInfo)
    }

    /**
     * The start time is taken before the try, so the elapsed time logged at the end covers the
     * request whichever branch ran.
     */
    override fun invoke() {
        val calendar = Calendar.getInstance()
        // A null first item or a list shorter than two throws inside this try, so it reaches the
        // catch and becomes a revealCard error.
        try {
            /**
             *  Creating request
             */
            val req = VGSRequest.Builder(
                list[0]!!.toString(),
                VGSHttpMethod.GET
            ).headers(
                mapOf(
                    "Authorization" to "Bearer " + list[1].toString(),
                    "htmlWrapper" to "text",
                    "jsonPathSelector" to "data.attributes.pan",
                )
            ).build()

            val response = formView.revealer.request(req)
            if (response !is VGSResponse.Error) {

                val successInfo = mapOf(
                    "show_status_code" to response.code,
                )

                Handler(Looper.getMainLooper()).post {
                    replySuccess(result, successInfo)
                }
            } else {

                val errorCode = response.code
                // Only VGSResponse.Error responses reach this branch.
                val errorMessage = response.message
                val errorInfo = mapOf(
                    "show_error_code" to errorCode,
                    "show_error_message" to errorMessage
                )

                Handler(Looper.getMainLooper()).post {
                    replyError(result, errorCode, errorMessage, errorInfo)
                }
            }
        } catch (e: Exception) {
            Log.d("revealCard", "revealCard Error: $e")
            Handler(Looper.getMainLooper()).post {
                result.error("revealCard", e.toString(), null)
            }
        }
        // Integer division rounds the elapsed milliseconds down, so 2500 ms is logged as 2; this
        // line runs after every outcome, including the catch.
        Log.d(
            "revealCard",
            "SuccessRevealCard: " + (Calendar.getInstance().time.time - calendar.time.time) / 1000
        )
    }
}

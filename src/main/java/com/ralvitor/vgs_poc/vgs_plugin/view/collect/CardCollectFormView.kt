/*
 * Hosts a native card form inside a Flutter platform view and serves two channel methods that post
 * field values through a VGSCollect instance. The constructor looks up the CVV, expiry and PIN
 * widgets from the base view's root layout, and binds only CVV and expiry to the collector.
 * activateCard and setPin each write the incoming values into those widgets and build a POST
 * request with a bearer header. Each then hands a task to runInBackground that submits the request
 * and posts the reply to the main looper. setPin swaps the bound set to the PIN field for its
 * submit and restores it afterwards, so the two calls share the collector's bound-field state.
 */
package com.ralvitor.vgs_poc.vgs_plugin.view.collect

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.ralvitor.vgs_poc.vgs_plugin.PluginResourceIds
import com.ralvitor.vgs_poc.vgs_plugin.PluginViewTypes
import com.ralvitor.vgs_poc.vgs_plugin.view.BaseNativeView
import com.verygoodsecurity.vgscollect.core.HTTPMethod
import com.verygoodsecurity.vgscollect.core.VGSCollect
import com.verygoodsecurity.vgscollect.core.model.network.VGSRequest
import com.verygoodsecurity.vgscollect.core.model.network.VGSResponse
import com.verygoodsecurity.vgscollect.widget.CardVerificationCodeEditText
import com.verygoodsecurity.vgscollect.widget.ExpirationDateEditText
import com.verygoodsecurity.vgscollect.widget.VGSEditText
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

internal class CardCollectFormView(
    context: Context,
    messenger: BinaryMessenger,
    id: Int
) : BaseNativeView(
    context = context,
    messenger = messenger,
    id = id,
    layoutId = PluginViewTypes.cardCollectForm
) {

    /**
     * One collector per view, used by both tasks and released in dispose.
     */
    private val collector = VGSCollect(
        context,
        "YOUR_VAULT_ID",
        "sandbox"
    )

    private val cvvField: CardVerificationCodeEditText =
        getRootView().findViewById(PluginResourceIds.vgsCVV)

    private val expiryField: ExpirationDateEditText =
        getRootView().findViewById(PluginResourceIds.vgsExpiry)

    /**
     * Looked up but left unbound at construction; only setPin binds it, and only for the length of
     * one submit.
     */
    private val pinField: VGSEditText =
        getRootView().findViewById(PluginResourceIds.vgsPin)

    /**
     * Binding only CVV and expiry here means an activateCard submit sends those two values and
     * nothing from the PIN widget.
     */
    init {
        /*
            Register fields in the collector
         */
        collector.bindView(
            cvvField
        )

        collector.bindView(
            expiryField
        )
    }

    override fun getViewType(): String = "card-collect-form-view"

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Log.d("CardCollectFormView", call.method)
        // Dispatches by method name; each handler answers result later, from its background task.
        when (call.method) {
            "activateCard" -> activateCard(call, result)
            "setPin" -> setPin(call, result)
        }
    }

    private fun activateCard(call: MethodCall, result: MethodChannel.Result) {
        // Missing arguments, missing keys or values that are not strings all fall back to empty
        // strings rather than failing.
        val args = call.arguments as Map<String, Any>?

        val cardActivateUrl: String = args?.get("path") as? String ?: ""
        val token: String  = args?.get("token") as? String ?: ""
        val cvv: String = args?.get("cvv") as? String ?: ""
        val expirationDate: String = args?.get("expirationDate") as? String ?: ""


        Log.d("CardCollectFormView", "activated card \n path $cardActivateUrl")

        // The values go into the bound widgets before the request is built, because submit takes
        // field data from the bound views rather than from the request.
        cvvField.setText(cvv);
        expiryField.setText(expirationDate)

        /**
         *  Creating request
         */

        val request = VGSRequest.VGSRequestBuilder()
            .setPath(cardActivateUrl)
            .setCustomHeader(mapOf("Authorization" to "Bearer $token"))
            .setMethod(HTTPMethod.POST)
            .build()

        /**
         * Creating background task
         */
        class ActivateCardTask : () -> Unit {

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

            // Runs the blocking submit, then posts one reply to the main looper: a success map, an
            // error whose code is the status code as a string, or an error coded "ERROR" for a
            // thrown exception.
            override fun invoke() {
                try {
                    val response = collector.submit(request)

                    // Any success response counts, whatever its 2xx code.
                    if (response is VGSResponse.SuccessResponse) {

                        // For a 200 response, Flutter receives {show_status_code: 200, status:
                        // SUCCESS}.
                        val successInfo = mapOf(
                            "show_status_code" to response.code,
                            "status" to "SUCCESS"
                        )

                        Handler(Looper.getMainLooper()).post {
                            replySuccess(result, successInfo)
                        }

                    } else {

                        // A 404 response becomes error code "404" with the localized message, plus
                        // a map repeating both.
                        val errorCode = response.code
                        val errorMessage = (response as VGSResponse.ErrorResponse).localizeMessage
                        val errorInfo = mapOf(
                            "show_error_code" to errorCode,
                            "show_error_message" to errorMessage
                        )

                        Handler(Looper.getMainLooper()).post {
                            replyError(result, errorCode, errorMessage, errorInfo)
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions are logged and answered on result as an error.
                    Log.d("activateCard", "Error: $e")
                    Handler(Looper.getMainLooper()).post {
                        result.error("ERROR", e.message, null)
                    }
                }
            }
        }

        /*
            Running method
         */

        runInBackground(
            block = ActivateCardTask()
        )
    }

    /**
     * Follows the same request flow as activateCard, but against the PIN field and with a
     * temporary change to which fields the collector submits.
     */
    private fun setPin(call: MethodCall, result: MethodChannel.Result) {
        val args = call.arguments as Map<String, Any>?

        val setPinUrl: String = args?.get("path") as? String ?: ""
        val token: String  = args?.get("token") as? String ?: ""
        val pin: String = args?.get("pin") as? String ?: ""


        Log.d("CardCollectFormView", "setPin \n path $setPinUrl")



        // This leaves the PIN as the only bound field, so CVV and expiry are not sent with it.
        // SetPinTask binds them again once its submit has finished.
        collector.unbindView(cvvField)
        collector.unbindView(expiryField)
        collector.bindView(pinField)


        // The text is set after binding, so the value lands in the widget the collector now reads.
        pinField.setText(pin)

        val request = VGSRequest.VGSRequestBuilder()
            .setPath(setPinUrl)
            .setCustomHeader(mapOf("Authorization" to "Bearer $token"))
            .setMethod(HTTPMethod.POST)
            .build()

        /**
         * Creating background task
         */
        class SetPinTask : () -> Unit {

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

            // Replies take the same shape as in ActivateCardTask; what differs is the finally
            // block.
            override fun invoke() {
                try {
                    val response = collector.submit(request)

                    if (response is VGSResponse.SuccessResponse) {

                        val successInfo = mapOf(
                            "show_status_code" to response.code,
                            "status" to "SUCCESS"
                        )

                        Handler(Looper.getMainLooper()).post {
                            replySuccess(result, successInfo)
                        }

                    } else {

                        val errorCode = response.code
                        val errorMessage = (response as VGSResponse.ErrorResponse).localizeMessage
                        val errorInfo = mapOf(
                            "show_error_code" to errorCode,
                            "show_error_message" to errorMessage
                        )

                        Handler(Looper.getMainLooper()).post {
                            replyError(result, errorCode, errorMessage, errorInfo)
                        }
                    }
                } catch (e: Exception) {
                    Log.d("SetPin", "Error: $e")
                    Handler(Looper.getMainLooper()).post {
                        result.error("ERROR", e.message, null)
                    }
                } finally {
                    // This restore is queued after whichever reply was posted, so the main thread
                    // answers Flutter first and then brings back the CVV and expiry binding, on
                    // success, error or exception alike.
                    Handler(Looper.getMainLooper()).post {
                        collector.unbindView(pinField)
                        collector.bindView(cvvField)
                        collector.bindView(expiryField)
                    }
                }
            }
        }

        /*
            Running method
        */

        runInBackground(
            block = SetPinTask()
        )
    }

    /**
     * Calls the base dispose first, then releases the collector's resources.
     */
    override fun dispose() {
        super.dispose()
        collector.onDestroy()
    }
}

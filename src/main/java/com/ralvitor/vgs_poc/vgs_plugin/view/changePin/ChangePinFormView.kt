/*
 * Platform view hosting two VGS collect fields for the old and the new PIN. A "changePin" call on
 * the view's channel fills the fields from the call arguments. It then submits them through
 * VGSCollect as a PUT request carrying a bearer token, on BaseNativeView's background pool. The
 * outcome is posted back to Flutter on the main thread. The collect instance binds both fields at
 * construction and is destroyed in dispose, after the base cleanup.
 */
package com.ralvitor.vgs_poc.vgs_plugin.view.changePin

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.NonNull
import com.ralvitor.vgs_poc.vgs_plugin.PluginResourceIds
import com.ralvitor.vgs_poc.vgs_plugin.PluginViewTypes
import com.ralvitor.vgs_poc.vgs_plugin.view.BaseNativeView
import com.verygoodsecurity.vgscollect.core.HTTPMethod
import com.verygoodsecurity.vgscollect.core.VGSCollect
import com.verygoodsecurity.vgscollect.core.model.network.VGSRequest
import com.verygoodsecurity.vgscollect.core.model.network.VGSResponse
import com.verygoodsecurity.vgscollect.widget.VGSEditText
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class ChangePinFormView(
    context: Context,
    messenger: BinaryMessenger,
    id: Int,
) : BaseNativeView(context, messenger, id, PluginViewTypes.changePinLayout) {
    /**
     * The collect client is created against a fixed vault id and environment string.
     */
    private val vgsCollect = VGSCollect(context, "YOUR_VAULT_ID", "sandbox")

    /**
     * Property initializers run after BaseNativeView's init has inflated the layout, so
     * getRootView already holds the views here.
     */
    private val oldPinField: VGSEditText = getRootView().findViewById(PluginResourceIds.vgsOldPin)
    private val newPinField: VGSEditText = getRootView().findViewById(PluginResourceIds.vgsNewPin)

    /**
     * Binding the fields is what makes submit include their contents in the request.
     */
    init {
        vgsCollect.bindView(oldPinField)
        vgsCollect.bindView(newPinField)
    }

    override fun dispose() {
        // The base cleanup runs first, cancelling in-flight submits before the collect client is
        // destroyed.
        super.dispose()
        vgsCollect.onDestroy()
    }

    override fun getViewType(): String {
        return "change-pin-collect-form-view"
    }

    override fun onMethodCall(@NonNull call: MethodCall, @NonNull result: MethodChannel.Result) {
        Log.d("CardCollectFormView", call.method)
        // Only "changePin" is dispatched; other method names are not answered here.
        when (call.method) {
            "changePin" -> handleChangePin(call, result)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleChangePin(call: MethodCall, result: MethodChannel.Result) {
        val args = call.arguments as Map<String, Any?>?
        val path = args?.get("path") as? String ?: ""
        // Missing or non-string arguments become empty strings, so a missing token yields the
        // header "Bearer ".
        val token = args?.get("token") as? String ?: ""
        val oldPin = args?.get("oldPin") as? String ?: ""
        val newPin = args?.get("newPin") as? String ?: ""

        Log.d("ChangePinFormView", "activated card \n path ${path}" )

        // The PINs are written into the bound secure fields because submit sends field contents,
        // not these local strings.
        oldPinField.setText(oldPin)
        newPinField.setText(newPin)

        val request = VGSRequest.VGSRequestBuilder()
            .setPath(path)
            .setCustomHeader(mapOf("Authorization" to "Bearer $token"))
            .setMethod(HTTPMethod.PUT)
            .build()

        val runnable = Runnable {
            try {
                // submit returns its response directly, which is why the whole runnable is run off
                // the main thread.
                val response = vgsCollect.submit(request)
                if (response is VGSResponse.SuccessResponse) {
                    val showStatus = mapOf(
                        "show_status_code" to response.code,
                        "status" to "SUCCESS"
                    )
                    // The reply is posted to the main looper because Flutter expects method
                    // channel results on the platform thread.
                    Handler(Looper.getMainLooper()).post {
                        result.success(showStatus)
                    }
                } else {
                    // The HTTP status becomes the error code string, so a 401 response is reported
                    // as code "401" with the body and message in the details map.
                    val collectErrorCode = response.code
                    val collectDataMessage = (response as VGSResponse.ErrorResponse).body
                    val collectErrorMessage = (response as VGSResponse.ErrorResponse).localizeMessage
                    val additionalData = mapOf(
                        "collect_error_code" to collectErrorCode,
                        "collect_error_message" to collectErrorMessage,
                        "collect_data_message" to collectDataMessage
                    )
                    Handler(Looper.getMainLooper()).post {
                        result.error(
                            collectErrorCode.toString(),
                            collectErrorMessage,
                            additionalData
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception during submit is still answered, with code CHANGE_PIN_ERROR, so
                // the Dart call does not hang.
                Log.d("activateCard", "Error: $e")
                Handler(Looper.getMainLooper()).post {
                    result.error("CHANGE_PIN_ERROR", e.message, null)
                }
            }
        }
        // The method reference adapts the Runnable to the () -> Unit block that runInBackground
        // expects.
        runInBackground(runnable::run)
    }
}

// Stand-in for VGS Collect's com.verygoodsecurity.vgscollect.core.VGSCollect (only the members the plugin
// calls). The vault URL is built from the vault id and environment by the pattern in the system property
// "vgs.vault.url" (default: VGS's own https://{vaultId}.{environment}.verygoodproxy.com).
package com.verygoodsecurity.vgscollect.core

import android.content.Context
import com.verygoodsecurity.vgscollect.core.model.network.VGSRequest
import com.verygoodsecurity.vgscollect.core.model.network.VGSResponse
import com.verygoodsecurity.vgscollect.view.InputFieldView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

class VGSCollect(context: Context, id: String, environment: String) {

    private val vaultUrl = System.getProperty("vgs.vault.url", "https://{vaultId}.{environment}.verygoodproxy.com")!!
        .replace("{vaultId}", id)
        .replace("{environment}", environment)

    private val client = OkHttpClient()
    private val fields = CopyOnWriteArrayList<InputFieldView>()

    fun bindView(view: InputFieldView?) {
        if (view != null) fields.addIfAbsent(view)
    }

    fun unbindView(view: InputFieldView?) {
        fields.remove(view)
    }

    /**
     * Sends the bound fields' values, one JSON object keyed by each field's fieldName, to the vault with the
     * request's method, path and headers, and waits for the answer: a 2xx answer is a SuccessResponse,
     * any other an ErrorResponse.
     */
    fun submit(request: VGSRequest): VGSResponse {
        val data = JSONObject()
        fields.forEach { data.put(it.fieldName, it.text.toString()) }
        val httpRequest = Request.Builder()
            .url(vaultUrl + request.path)
            .apply { request.customHeader.forEach { (name, value) -> header(name, value) } }
            .method(request.method.name, data.toString().toRequestBody("application/json".toMediaType()))
            .build()
        client.newCall(httpRequest).execute().use { response ->
            val body = response.body?.string()
            return if (response.isSuccessful) {
                VGSResponse.SuccessResponse(body, response.code)
            } else {
                VGSResponse.ErrorResponse(response.message, response.code, body)
            }
        }
    }

    fun onDestroy() {
        fields.clear()
    }
}

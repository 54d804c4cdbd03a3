// Stand-in for VGS Show's com.verygoodsecurity.vgsshow.VGSShow (only the members the plugin calls). The vault
// URL is built from the vault id and environment by the pattern in the system property "vgs.vault.url"
// (default: VGS's own https://{vaultId}.{environment}.verygoodproxy.com).
package com.verygoodsecurity.vgsshow

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.verygoodsecurity.vgsshow.core.network.model.VGSRequest
import com.verygoodsecurity.vgsshow.core.network.model.VGSResponse
import com.verygoodsecurity.vgsshow.widget.core.VGSView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

class VGSShow(context: Context, id: String, environment: String) {

    private val vaultUrl = System.getProperty("vgs.vault.url", "https://{vaultId}.{environment}.verygoodproxy.com")!!
        .replace("{vaultId}", id)
        .replace("{environment}", environment)

    private val client = OkHttpClient()
    private val views = CopyOnWriteArrayList<VGSView<*>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun subscribe(view: VGSView<*>) {
        views.addIfAbsent(view)
    }

    /**
     * Requests the path from the vault and waits for the answer. On a 2xx answer each subscribed view is
     * filled, on the main thread, with the value at its contentPath in the JSON response.
     */
    fun request(request: VGSRequest): VGSResponse {
        val httpRequest = Request.Builder()
            .url(vaultUrl + request.path)
            .apply { request.headers.forEach { (name, value) -> header(name, value) } }
            .method(request.method.name, null)
            .build()
        client.newCall(httpRequest).execute().use { response ->
            if (!response.isSuccessful) return VGSResponse.Error(response.code, response.message)
            val json = JSONObject(response.body!!.string())
            views.forEach { view ->
                val value = view.contentPath?.let { valueAt(json, it) }
                if (value != null) mainHandler.post { view.setRevealedText(value) }
            }
            return VGSResponse.Success(response.code)
        }
    }

    private fun valueAt(json: JSONObject, path: String): String? {
        val keys = path.split('.')
        var node: JSONObject = json
        for (key in keys.dropLast(1)) node = node.optJSONObject(key) ?: return null
        return if (node.has(keys.last())) node.get(keys.last()).toString() else null
    }
}

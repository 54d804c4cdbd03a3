// Stand-in for a VGS vault (the proxy that VGS Collect submits to and VGS Show reveals from), on this machine.
// It keeps, per path, the fields submitted to that path (POST and PUT add theirs) and those a card's issuer
// put there, and answers a GET of a path with them as {"data":{"attributes":{...}}}; an unknown path is 404.
// refuseNext(code) makes it answer the next request with that code instead.
package com.ralvitor.vgs_poc.vgs_plugin

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap

class VaultStandIn : Dispatcher() {
    val server = MockWebServer().also { it.dispatcher = this }
    val records = ConcurrentHashMap<String, MutableMap<String, Any>>()

    @Volatile
    private var refusal: Int? = null

    /** Starts the vault on 127.0.0.1 and returns its URL. */
    fun start(): String {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return "http://127.0.0.1:${server.port}"
    }

    fun refuseNext(code: Int) {
        refusal = code
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        refusal?.let { code ->
            refusal = null
            return MockResponse().setResponseCode(code).setBody("""{"errors":[{"status":$code}]}""")
        }
        val path = request.path!!
        return when (request.method) {
            "POST", "PUT" -> {
                val fields = JSONObject(request.body.readUtf8())
                val record = records.getOrPut(path) { ConcurrentHashMap() }
                fields.keys().forEach { record[it] = fields.get(it) }
                MockResponse().setBody("{}")
            }
            "GET" -> records[path]?.let { MockResponse().setBody(JSONObject(mapOf("data" to mapOf("attributes" to it))).toString()) }
                ?: MockResponse().setResponseCode(404)
            else -> MockResponse().setResponseCode(405)
        }
    }
}

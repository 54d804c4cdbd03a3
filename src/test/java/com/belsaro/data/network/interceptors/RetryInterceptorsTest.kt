/*
 * Runs each retry interceptor through a real OkHttp client against MockWebServer. The server
 * answers with queued status codes, and the test reads how many requests reached it.
 * server.requestCount keeps growing across calls within a test, so each asserted count adds to the
 * previous total.
 */
package com.belsaro.data.network.interceptors

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class RetryInterceptorsTest {
    /**
     * Started when the test instance is built; each test gets its own server, shut down
     * afterwards.
     */
    private val server = MockWebServer().apply { start() }

    @After fun stop() = server.shutdown()

    /**
     * The codes are queued in order, one response per request the interceptor sends. PUT and POST
     * get a body because OkHttp requires one for those methods and rejects one for GET.
     */
    private fun call(interceptor: Interceptor, method: String = "GET", vararg codes: Int): Int {
        codes.forEach { server.enqueue(MockResponse().setResponseCode(it)) }
        val client = OkHttpClient.Builder().addInterceptor(interceptor).build()
        val body = if (method == "PUT" || method == "POST") "{}".toRequestBody() else null
        return client.newCall(Request.Builder().url(server.url("/x")).method(method, body).build()).execute().use { it.code }
    }

    @Test fun `RetryInterceptor retries 5xx and 429 three times for GET, POST and DELETE only`() {
        val retry = RetryInterceptor()
        // One try plus three retries: four 503s queued and four requests seen.
        assertEquals(503, call(retry, "GET", 503, 503, 503, 503))
        assertEquals(4, server.requestCount)
        // 429 is retried once, then 200 ends it: 4 + 2 = 6 requests.
        assertEquals(200, call(retry, "POST", 429, 200))
        assertEquals(6, server.requestCount)
        assertEquals(500, call(retry, "PUT", 500))
        assertEquals(400, call(retry, "DELETE", 400))
        // Neither the PUT 500 nor the DELETE 400 is retried: 6 + 1 + 1 = 8.
        assertEquals(8, server.requestCount)
    }

    @Test fun `SimpleRetryInterceptor retries other 4xx three times for each request, not 403 or DELETE 404`() {
        val retry = SimpleRetryInterceptor()
        assertEquals(403, call(retry, "GET", 403))
        assertEquals(404, call(retry, "DELETE", 404))
        // 403 and DELETE 404 each stop after one request.
        assertEquals(2, server.requestCount)
        // four guarded tries, then one unguarded call
        assertEquals(400, call(retry, "GET", 400, 400, 400, 400, 400))
        // 2 + 5 = 7 requests for the five queued 400s.
        assertEquals(7, server.requestCount)
        // each request has its own count: a later request gets its four tries and the final call too
        assertEquals(401, call(retry, "POST", 401, 401, 401, 401, 401))
        // 7 + 5 = 12: the POST gets the same five requests, so the earlier GET used up no shared
        // budget.
        assertEquals(12, server.requestCount)
    }
}

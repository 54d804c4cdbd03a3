package com.belsaro.stub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream

/**
 * Stands in for the Sentry ingest service that SentryReporter's hub sends its error reports to, served on this
 * machine by a MockWebServer. It takes the envelopes that the Sentry Java SDK posts to /api/<project>/envelope/
 * (gzip'ed, authenticated by the DSN's public key in X-Sentry-Auth) and keeps the events they carry.
 *
 * Use: `val reports = SentryIngestStub().start()`, set the system property belsaro.sentry.dsn to [dsn] before
 * the SDK builds its reporter, read [events], [messages] and [exceptions] (the hub sends from a thread of its own,
 * so a test waits for them to arrive); [stop] at the end.
 */
class SentryIngestStub : Dispatcher() {
    private companion object {
        const val PUBLIC_KEY = "stand-in-key"
        const val PROJECT_ID = "1"
    }

    private val server = MockWebServer()

    /** The events received, as the hub serialised them. */
    val events: MutableList<JsonObject> = CopyOnWriteArrayList()

    /** Each event's message: the formatted text of a captured message, the description of a captured exception. */
    val messages: List<String> get() = events.mapNotNull { e ->
        e.getAsJsonObject("message")?.let { (it["formatted"] ?: it["message"])?.asString }
    }

    /** Each event's exceptions, as "type: value" (the outermost last, as Sentry orders them). */
    val exceptions: List<String> get() = events.flatMap { e ->
        e.getAsJsonObject("exception")?.getAsJsonArray("values").orEmpty().map { v ->
            val x = v.asJsonObject
            "${x["type"]?.asString}: ${x["value"]?.asString}"
        }
    }

    /** The DSN that points a Sentry hub at this stand-in. */
    val dsn: String get() = "http://$PUBLIC_KEY@127.0.0.1:${server.port}/$PROJECT_ID"

    fun start(): SentryIngestStub = apply {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    fun stop() = server.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (request.method != "POST" || request.requestUrl?.encodedPath != "/api/$PROJECT_ID/envelope/") {
            return MockResponse().setResponseCode(404)
        }
        val auth = request.getHeader("X-Sentry-Auth").orEmpty()
        if (!auth.split(",").any { it.trim().removePrefix("Sentry ").trim() == "sentry_key=$PUBLIC_KEY" }) {
            return MockResponse().setResponseCode(401).setBody("""{"detail":"invalid api key"}""")
        }
        val body: InputStream = ByteArrayInputStream(request.body.readByteArray()).let {
            if (request.getHeader("Content-Encoding") == "gzip") GZIPInputStream(it) else it
        }
        val envelope = JsonParser.parseString(readLine(body)).asJsonObject
        while (true) {
            val header = readLine(body)?.takeIf { it.isNotBlank() } ?: break
            val item = JsonParser.parseString(header).asJsonObject
            val payload = item["length"]?.asInt?.let { n -> body.readNBytes(n).also { readLine(body) } }
                ?: readLine(body).orEmpty().toByteArray()
            if (item["type"]?.asString == "event") {
                events += JsonParser.parseString(String(payload, Charsets.UTF_8)).asJsonObject
            }
        }
        return MockResponse().setBody("""{"id":"${envelope["event_id"]?.asString.orEmpty()}"}""")
    }

    /** The bytes up to the next newline (or the end) as UTF-8, null at the end. */
    private fun readLine(input: InputStream): String? {
        val line = ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b == -1) return if (line.size() == 0) null else line.toString(Charsets.UTF_8)
            if (b == '\n'.code) return line.toString(Charsets.UTF_8)
            line.write(b)
        }
    }

    private fun JsonArray?.orEmpty(): List<JsonElement> = this?.toList() ?: emptyList()
}

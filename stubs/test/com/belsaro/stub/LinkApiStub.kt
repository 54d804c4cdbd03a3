package com.belsaro.stub

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Stands in for the Link API (the 26 link/v2 endpoints of LinkService) and the analytics topics
 * (link.evt.v1.identify/screen/track), served on this machine by a MockWebServer.
 * State lives in memory; the item catalogue, customization, form templates and valid dds_config
 * values come from link-api-stub.json (stubs/test-resources).
 *
 * Use: `val stub = LinkApiStub().start()`, point LinkConfig.apiHost at [url] (and the system
 * property belsaro.analytics.url at "$url/"), set [nextOutcome] to choose where a submitted
 * connection goes next, [expire] a token to get a 401 token_not_valid, read [requests] and
 * [analyticsEvents]; [stop] at the end.
 */
class LinkApiStub : Dispatcher() {
    enum class Outcome { CONNECTED, MFA, NEW_PASSWORD, SELECTION, FAILED, PENDING }

    private companion object {
        /** Ids run on across stand-ins, since the SDK keeps per-account state for the whole process. */
        var nextId = 1
    }

    private val server = MockWebServer()
    private val gson = Gson()
    /** The customization that the stand-in serves; a test may add a flow to its body before the start. */
    val customization: JsonObject get() = data.getAsJsonObject("customization")
    /** The item catalogue that the stand-in serves; a test may change an item before the start. */
    val items: JsonArray get() = data.getAsJsonArray("items")
    /** The suggested allocations (entire, split) that [nextDdsSuggestion] names; a test may change one before the start. */
    val ddsSuggested: JsonObject get() = data.getAsJsonObject("ddsSuggested")
    private val data: JsonObject = javaClass.classLoader!!.getResourceAsStream("link-api-stub.json")!!
        .reader().use { JsonParser.parseReader(it).asJsonObject }

    /** Where the next submitted credentials, reauthentication or user action take the account (PENDING: it stays pending). */
    @Volatile var nextOutcome: Outcome = Outcome.CONNECTED
    /** The error code a FAILED outcome leaves on the connection (stub JSON maps it to a screen). */
    @Volatile var failedErrorCode: String = "invalid_credentials"
    /** The status the next submit_dds/update_dds leaves in the account's dds block. */
    @Volatile var nextDdsStatus: String = "success"
    /** While set, an account creation (POST accounts) or reauthentication is answered only once this is counted down (or after 10 s). */
    @Volatile var accountCreationGate: CountDownLatch? = null
    /** The data file's `ddsSuggested` entry (entire, split) that a connection puts in the dds block as `suggested`, awaiting confirmation; none when null. */
    @Volatile var nextDdsSuggestion: String? = null
    /** While set, uploads of a file of this name fail with a 400. */
    @Volatile var failUploadsOf: String? = null
    /** While set, an uploaded document is answered as available at once (else as not_available, available on the next list). */
    @Volatile var documentsAvailableAtOnce = false

    val requests: MutableList<RecordedRequest> = CopyOnWriteArrayList()
    /** Analytics posts as (topic, body). */
    val analyticsEvents: MutableList<Pair<String, JsonObject>> = CopyOnWriteArrayList()

    private val expiredTokens = mutableSetOf<String>()
    private val accounts = linkedMapOf<String, JsonObject>()
    private val forms = linkedMapOf<String, JsonObject>()
    private val documents = linkedMapOf<String, JsonObject>()
    private val user = JsonObject().apply { addProperty("document_consent", false); addProperty("name_was_set", false) }

    val url: String get() = server.url("/").toString().removeSuffix("/")


    fun start(): LinkApiStub = apply { server.dispatcher = this; server.start() }

    fun stop() = server.shutdown()

    /** Requests carrying this bearer token get 401 token_not_valid from now on. */
    fun expire(token: String) = synchronized(this) { expiredTokens += token }

    fun account(id: String): JsonObject? = synchronized(this) { accounts[id] }

    /** While set, a connection is answered "pending" first and reaches its outcome when the account is next read. */
    @Volatile var pendingFirst = false
    private val pendingOutcomes = mutableMapOf<String, Outcome>()

    /** The code an MFA user action takes, when set; another code leaves the account awaiting the MFA action, with an error message. */
    @Volatile var mfaCode: String? = null

    /** Adds an account of [user] for [item] as earlier sessions left it: connected through each of [outcomes] in turn; returns its id. */
    fun addAccount(item: String, user: String, vararg outcomes: Outcome): String = synchronized(this) {
        val account = obj("id" to "account-${nextId++}", "user" to user, "item" to item, "user_actions" to JsonArray(), "was_connected" to false)
        accounts[account["id"].asString] = account
        val next = nextOutcome
        outcomes.forEach { nextOutcome = it; connect(account) }
        nextOutcome = next
        account["id"].asString
    }

    /** Adds an uploaded document of [category], as an earlier session left it; returns its id. */
    fun addDocument(category: String, fileName: String): String = synchronized(this) {
        val id = "document-${nextId++}"
        documents[id] = obj("user_document" to id, "status" to "available", "file_name" to fileName, "size" to 1,
            "created_at" to "2024-01-01T00:00:00Z", "file_url" to "$url/files/$id", "category" to category)
        id
    }

    /** A submitted MFA code other than [mfaCode]: the account awaits the MFA action again, now with an error message. */
    private fun wrongMfaCode(account: JsonObject, request: RecordedRequest): JsonObject? {
        val code = body(request)["mfa_token"]?.asString ?: return null
        if (mfaCode == null || code == mfaCode) return null
        val next = nextOutcome
        nextOutcome = Outcome.MFA
        connect(account).getAsJsonArray("user_actions")[0].asJsonObject.getAsJsonObject("data").addProperty("error_message", "Wrong code, try again")
        nextOutcome = next
        return account
    }

    /** Waits for an analytics post to [topic] (e.g. "link.evt.v1.identify"). */
    fun awaitAnalytics(topic: String, timeoutMs: Long = 5000): JsonObject? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            analyticsEvents.firstOrNull { it.first == topic }?.let { return it.second }
            TimeUnit.MILLISECONDS.sleep(20)
        }
        return null
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (request.method == "POST" && request.requestUrl!!.encodedPath.let { it == "/link/v2/accounts" || it.endsWith("/reauthenticate") }) accountCreationGate?.await(10, TimeUnit.SECONDS)
        return synchronized(this) {
        requests += request
        val path = request.requestUrl!!.encodedPath.trimStart('/')
        if (path.startsWith("link.evt.v1.")) {
            analyticsEvents += path to JsonParser.parseString(request.body.readUtf8()).asJsonObject
            return MockResponse().setResponseCode(204)
        }
        val parts = path.removePrefix("link/v2/").split('/')
        if (!path.startsWith("link/v2/")) return error(404, "Not found.")
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")
            ?: return error(401, "Authentication credentials were not provided.")
        val claims = claims(token)
        val exp = claims?.get("exp")?.asLong
        if (claims == null || token in expiredTokens || (exp != null && exp <= System.currentTimeMillis() / 1000)) {
            return json(401, obj("code" to "token_not_valid", "detail" to "Given token not valid for any token type"))
        }
        val userId = claims.get("user_id")?.asString.orEmpty()
        route(request.method!!, parts, request, userId)
        }
    }

    private fun route(method: String, p: List<String>, request: RecordedRequest, userId: String): MockResponse {
        val q = { name: String -> request.requestUrl!!.queryParameter(name) }
        return when {
            p[0] == "items" && p.size == 1 -> json(200, obj("results" to items(q)))
            p[0] == "items" && p[1] == "suggestions" -> suggestions(q)
            p[0] == "customizations" -> json(200, data["customization"])
            p[0] == "form-templates" -> data.getAsJsonObject("formTemplates")[p[1]]?.let { json(200, it) }
                ?: error(404, "Not found.")
            p[0] == "accounts" -> accounts(method, p, body(request), userId, q)
            p[0] == "user-actions" && p.getOrNull(2) == "submit" -> {
                val account = accounts.values.firstOrNull { a ->
                    a.getAsJsonArray("user_actions").any { it.asJsonObject["id"].asString == p[1] }
                } ?: return error(404, "Not found.")
                json(200, wrongMfaCode(account, request) ?: connect(account))
            }
            p[0] == "user-forms" -> userForms(method, p, body(request), q)
            p[0] == "user-documents" -> userDocuments(method, p, request)
            p[0] == "users" && method == "GET" -> json(200, user)
            p[0] == "users" -> { body(request).entrySet().forEach { user.add(it.key, it.value) }; user.addProperty("name_was_set", true); json(200, user) }
            p[0] == "identities" -> json(200, identities(q("min_employment_length")?.toInt() ?: 0))
            p[0] == "validation" -> {
                val config = body(request)["dds_config"]?.asString
                if (data.getAsJsonArray("ddsConfigs").any { it.asString == config }) MockResponse().setResponseCode(204)
                else json(400, obj("dds_config" to listOf("The dds_config is not valid.")))
            }
            else -> error(404, "Not found.")
        }
    }

    private fun items(q: (String) -> String?): List<JsonObject> {
        val ids = q("id_in")?.split(',')
        val notIds = q("id_not_in")?.split(',').orEmpty()
        val kinds = q("kind_in")?.split(',')
        val text = q("q")?.lowercase()
        return data.getAsJsonArray("items").map { it.asJsonObject }
            .filter { ids == null || it["id"].asString in ids }
            .filter { it["id"].asString !in notIds }
            .filter { kinds == null || it["kind"].asString in kinds }
            .filter { text == null || it["name"].asString.lowercase().contains(text) }
            .filter { q("grouping") == null || it["grouping"]?.asString == q("grouping") }
            .take(q("limit")?.toInt() ?: 1000)
    }

    private fun suggestions(q: (String) -> String?): MockResponse {
        val all = items { if (it == "kind_in") null else q(it) }
        val kinds = q("kind_in")?.split(',')
        val results = JsonObject()
        if (q("include_popular") == "true") results.add("popular", gson.toJsonTree(all.filter { it["popular"].asBoolean }))
        for (kind in listOf("employer", "gig", "benefits", "payroll")) {
            if (kinds == null || kind in kinds) results.add(kind, gson.toJsonTree(all.filter { it["kind"].asString == kind }))
        }
        return json(200, obj("results" to results, "global_suggestion" to false))
    }

    private fun accounts(method: String, p: List<String>, body: JsonObject, userId: String, q: (String) -> String?): MockResponse {
        if (p.size == 1 && method == "GET") {
            val user = q("user")
            return json(200, obj("results" to accounts.values.filter { user == null || it["user"].asString == user }))
        }
        if (p.size == 1) {
            val account = obj("id" to "account-${nextId++}", "user" to (body["user"]?.asString ?: userId),
                "item" to body["item"].asString, "user_actions" to JsonArray(), "was_connected" to false)
            body["dds_config"]?.let { account.add("dds", obj("status" to "awaiting_connection")) }
            accounts[account["id"].asString] = account
            return json(201, connect(account, body.getAsJsonObject("credentials")))
        }
        val account = accounts[p[1]] ?: return error(404, "Not found.")
        return when (p.getOrNull(2)) {
            null -> when (method) {
                "DELETE" -> { accounts.remove(p[1]); MockResponse().setResponseCode(204) }
                "PUT" -> json(200, connect(account, body.getAsJsonObject("credentials")))
                else -> json(200, if (p[1] in pendingOutcomes) connect(account) else account)
            }
            "reauthenticate" -> json(200, connect(account))
            "submit_dds", "update_dds" -> {
                account.add("dds", obj("status" to nextDdsStatus, "error_code" to if (nextDdsStatus == "error") "system_error" else null))
                json(200, account)
            }
            else -> error(404, "Not found.")
        }
    }

    /** Moves the account to [nextOutcome]; credentials, when sent, must not be empty. */
    private fun connect(account: JsonObject, credentials: JsonObject? = null): JsonObject {
        val id = account["id"].asString
        val outcome = pendingOutcomes.remove(id) ?: if (credentials != null && credentials.entrySet().any { it.value.asString.isEmpty() }) Outcome.FAILED else nextOutcome
        if (pendingFirst && account["connection"]?.asJsonObject?.get("status")?.asString != "pending") {
            pendingOutcomes[id] = outcome
            account.add("connection", obj("status" to "pending"))
            return account
        }
        val action = { type: String, data: JsonObject -> JsonArray().apply { add(obj("id" to "$id-${type}-${nextId++}", "type" to type, "data" to data)) } }
        val status = when (outcome) {
            Outcome.CONNECTED -> "connected"
            Outcome.FAILED -> "error"
            Outcome.PENDING -> "pending"
            else -> "awaiting_user_action"
        }
        account.add("connection", obj("status" to status, "error_code" to if (outcome == Outcome.FAILED) failedErrorCode else null))
        account.add("user_actions", when (outcome) {
            Outcome.MFA -> action("mfa", obj("mfa_type" to "sms_code", "mfa_message" to "Enter the code we sent to your phone", "placeholder" to "Code"))
            Outcome.NEW_PASSWORD -> action("new-password", obj("title" to "New password", "subtitle" to "Your password expired", "validation_label" to "At least 8 characters"))
            Outcome.SELECTION -> action("selection", obj("title" to "Where should we send the code?", "subtitle" to "", "values" to listOf(
                obj("id" to "phone", "value" to "Phone ending 1234", "extra" to obj("mfa_type" to "sms")),
                obj("id" to "email", "value" to "j***@example.com", "extra" to obj("mfa_type" to "email")))))
            else -> JsonArray()
        })
        if (outcome == Outcome.CONNECTED) {
            account.addProperty("was_connected", true)
            account.getAsJsonObject("dds")?.addProperty("status", "scanning")
            nextDdsSuggestion?.let { account.getAsJsonObject("dds")?.apply { addProperty("status", "awaiting_confirmation"); add("suggested", data.getAsJsonObject("ddsSuggested")[it]) } }
        }
        return account
    }

    private fun userForms(method: String, p: List<String>, body: JsonObject, q: (String) -> String?): MockResponse = when {
        p.size == 1 && method == "GET" -> json(200, obj("results" to forms.values.filter { it["account"]?.asString == q("account") }))
        p.size == 1 -> {
            val form = obj("id" to "form-${nextId++}", "status" to "created", "template" to body["form_template"].asString,
                "version" to "1", "data" to JsonObject(), "account" to body["account"].asString)
            forms[form["id"].asString] = form
            json(201, obj("id" to form["id"].asString))
        }
        forms[p[1]] == null -> error(404, "Not found.")
        p[2] == "answer" -> { body.entrySet().forEach { forms[p[1]]!!.getAsJsonObject("data").add(it.key, it.value) }; MockResponse().setResponseCode(204) }
        else -> { forms[p[1]]!!.addProperty("status", "submitted"); MockResponse().setResponseCode(204) }
    }

    private fun userDocuments(method: String, p: List<String>, request: RecordedRequest): MockResponse = run {
        when {
        p.size == 2 && p[1] == "consent" -> { user.addProperty("document_consent", true); MockResponse().setResponseCode(204) }
        p.size == 2 -> if (documents.remove(p[1]) != null) MockResponse().setResponseCode(204) else error(404, "Not found.")
        method == "DELETE" -> { documents.clear(); MockResponse().setResponseCode(204) }
        method == "GET" -> json(200, documents.values.groupBy { it["category"].asString }.map { (category, docs) ->
            obj("category" to category, "title" to category, "documents" to docs.map { it.deepCopy().apply { remove("category") } })
        })
        else -> {
            val parts = multipart(request)
            val file = parts["file"] ?: return error(400, "No file was submitted.")
            if (file.first == failUploadsOf) return error(400, "Upload failed.")
            if (documents.values.any { it["file_name"].asString == file.first }) return error(409, "This file was already uploaded.")
            val id = "document-${nextId++}"
            val doc = obj("user_document" to id, "status" to if (documentsAvailableAtOnce) "available" else "not_available", "file_name" to file.first, "size" to file.second.length,
                "created_at" to "2024-01-01T00:00:00Z", "file_url" to "$url/files/$id", "category" to parts["category"]?.second)
            documents[id] = doc
            json(201, doc.deepCopy().apply { remove("category") }).also { doc.addProperty("status", "available") }
        }
        }
    }

    private fun identities(minMonths: Int): JsonObject {
        val connected = accounts.values.filter { it["was_connected"]?.asBoolean == true }
        val months = connected.size * 12
        return obj("summary" to obj("employment_length" to months, "meets_minimum_requirement" to (months >= minMonths), "insufficient_data" to connected.isEmpty()),
            "results" to connected.map { obj("id" to "identity-${it["id"].asString}", "account" to it["id"].asString, "employment_history_label" to "12 months") })
    }

    /** Multipart parts by name: (filename or value, content). */
    private fun multipart(request: RecordedRequest): Map<String, Pair<String, String>> {
        val boundary = request.getHeader("Content-Type")!!.substringAfter("boundary=")
        return request.body.readUtf8().split("--$boundary").mapNotNull { part ->
            val (head, content) = part.split("\r\n\r\n", limit = 2).takeIf { it.size == 2 } ?: return@mapNotNull null
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val value = content.removeSuffix("\r\n")
            name to ((Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: value) to value)
        }.toMap()
    }

    private fun claims(token: String): JsonObject? = runCatching {
        JsonParser.parseString(String(Base64.getUrlDecoder().decode(token.split('.')[1]))).asJsonObject
    }.getOrNull()

    private fun body(request: RecordedRequest): JsonObject {
        if (request.getHeader("Content-Type")?.startsWith("multipart") == true) return JsonObject()
        val text = request.body.clone().readUtf8()
        return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
    }

    private fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
        pairs.forEach { (k, v) -> if (v != null) add(k, if (v is JsonElement) v else gson.toJsonTree(v)) }
    }

    private fun json(code: Int, body: Any?): MockResponse = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun error(code: Int, detail: String) = json(code, obj("detail" to detail))
}

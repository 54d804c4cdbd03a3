/*
 * Robolectric tests of LinkClient against the LinkApiStub of a fresh StubbedSession for each test,
 * closed in @After. They cover the auth header, the identify event, reading and refusing JWTs, and
 * how requestWithTokenRetry turns a server-side expiry or an error status into an exception.
 * Requests the stub recorded are read back to check their headers and bodies.
 */
package com.belsaro.data.network

import com.belsaro.data.StubbedSession
import com.belsaro.data.network.exceptions.HttpResponseException
import com.belsaro.data.network.requests.ValidationPdRequest
import com.belsaro.data.network.responses.ValidationDdsConfigError
import com.belsaro.ui.global.models.TokenExpiredException
import com.belsaro.ui.global.models.UnknownErrorException
import com.belsaro.ui.global.models.ValidationError
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkClientTest {
    private val session = StubbedSession()
    /**
     * The first test makes no call of its own before waiting for identify, so that event comes
     * from getting this client.
     */
    private val client: LinkClient = session.koin.get()

    @After fun close() = session.close()

    @Test fun `the client is authenticated with the session token and identifies the user`() {
        assertEquals("Bearer ${session.token}", client.authHeader)
        assertEquals("user-1", client.userId)
        val identify = session.stub.awaitAnalytics("link.evt.v1.identify")!!
        val value = identify.getAsJsonArray("records")[0].asJsonObject.getAsJsonObject("value")
        assertEquals("user-1", value["userId"].asString)
        assertEquals("BelsaroLinkAndroid", value.getAsJsonObject("context").getAsJsonObject("library")["name"].asString)
        // The first request to a /link.evt path is an analytics post. Its bi-token header shows
        // the environment chosen from apiHost.
        val sent = session.stub.requests.first { it.path!!.startsWith("/link.evt") }
        // a host without "develop" counts as production
        assertEquals("PRODUCTION_KEY", sent.getHeader("bi-token"))
    }

    @Test fun `JWT claims are read and an expired or incomplete token is refused`() {
        val claims = TokenParser.parseTokenMetadata(jwt(userId = "u-9", clientId = "c-9"))
        assertEquals("u-9", claims.userId)
        assertEquals("c-9", claims.clientId)
        assertEquals("c-9", client.authenticate(jwt(clientId = "c-9")))
        // An expired token throws UnknownErrorException, while a missing user id or a string that
        // cannot be parsed throws ValidationError.
        assertThrows(UnknownErrorException::class.java) { client.authenticate(jwt(expiresInSeconds = -5)) }
        assertThrows(ValidationError::class.java) { client.authenticate(jwt(userId = null)) }
        assertThrows(ValidationError::class.java) { TokenParser.parseTokenMetadata("not-a-token") }
    }

    @Test fun `a token the server calls expired becomes TokenExpiredException`() {
        // The stub now answers the session token as expired, so the retry path ends in
        // TokenExpiredException rather than an HTTP error.
        session.stub.expire(session.token)
        assertThrows(TokenExpiredException::class.java) {
            runBlocking { client.requestWithTokenRetry(block = client.fetchWithTimeoutCall()) }
        }
    }

    @Test fun `error bodies map to HttpResponseException with the status and the body`() {
        val notFound = assertThrows(HttpResponseException::class.java) {
            runBlocking { client.requestWithTokenRetry(block = client.fetchStatusCall("missing")) }
        }
        assertEquals(404, notFound.code)
        assertEquals("{\"detail\":\"Not found.\"}", notFound.errBody)
        val invalid = assertThrows(HttpResponseException::class.java) {
            runBlocking { client.requestWithTokenRetry { CreateLinkCredentials(client, "dds-bad", "client-1")() } }
        }
        assertEquals(400, invalid.code)
        assertEquals(listOf("The dds_config is not valid."), Gson().fromJson(invalid.errBody, ValidationDdsConfigError::class.java).ddsConfig)
        runBlocking { client.requestWithTokenRetry { CreateLinkCredentials(client, "dds-valid", "client-1")() } }
        // The stub records requests in order, so last() is the valid credentials call just made.
        // Its body must equal Gson's serialisation of ValidationPdRequest.
        val validation = session.stub.requests.last()
        assertEquals(Gson().toJson(ValidationPdRequest("dds-valid", "client-1")), validation.body.readUtf8())
        assertTrue(validation.getHeader("Belsaro-Sdk-Session-Id")!!.isNotBlank())
    }
}

/*
 * Runs request classes and LinkClient call builders against the backend that StubbedSession
 * provides, and checks the decoded responses. Each call goes through the call helper, which blocks
 * on it inside requestWithTokenRetry. The first test makes independent lookups. The second depends
 * on order, because the session's state carries over from step to step: a form is created, filled
 * and listed, a document is uploaded, listed and removed, and then the user's flags are set and
 * read back.
 */
package com.belsaro.data.network

import com.belsaro.data.StubbedSession
import com.belsaro.data.network.exceptions.HttpResponseException
import com.belsaro.data.network.requests.CreateFormRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The calls whose use cases are not in the build yet, each through its LinkClient wrapper. */
@RunWith(RobolectricTestRunner::class)
class LinkServiceCallsTest {
    /**
     * A new session for each test instance, so state stored by one test never reaches another;
     * close releases it after each test.
     */
    private val session = StubbedSession()
    /**
     * Taken from the session's Koin container, so the client talks to that session's backend.
     */
    private val client: LinkClient = session.koin.get()

    @After fun close() = session.close()

    /**
     * Blocks the test thread until the suspend block finishes inside requestWithTokenRetry, and
     * returns its typed result; a method reference such as SomeRequest(...)::execute serves as the
     * block.
     */
    private fun <T> call(block: suspend () -> T): T = runBlocking { client.requestWithTokenRetry(block = block) }

    @Test fun `catalogue, customization pieces and identities`() {
        // With the query "pay" and the tag list containing "payroll", exactly one item comes back.
        val payroll = call(LinkItemsQueryRequest(null, "pay", client, true, 16, null, null, listOf("payroll"), false, false, false, false)::execute)
        assertEquals(listOf("item-payfast"), payroll.results!!.map { it.id })
        // The asserted list fixes the order: names come back in the order of the ids passed.
        val byId = call(LinkSearchRequest(client, listOf("item-acme", "item-ridely"))::execute)
        assertEquals(listOf("Acme Corp", "Ridely Driver"), byId.results!!.map { it.name })
        val suggestions = call(LinkFilterRequest(client, true, null, listOf("gig"), emptyList(), emptyList())::execute)
        assertEquals(listOf("item-ridely"), suggestions.results.gig!!.map { it.id })
        assertEquals(3, suggestions.results.popular!!.size)
        val template = call(LinkAddRequest(client, "template-paystub", "1")::execute)
        assertEquals("Your income", template.rawJsonSchema.asJsonObject["title"].asString)
        // The page request for 12 yields a summary flagged as insufficientData.
        assertTrue(call(LinkPageRequest(client, 12)::execute).summary.insufficientData)
    }

    @Test fun `forms, documents and the user`() {
        // The form must exist first, because every later form call uses form.id.
        val form = call(UpdateLinkSettings(client, CreateFormRequest("account-9", "template-paystub"))::invoke)
        call(client.sendLinkMapCall(form.id, mapOf("employer" to "Acme")))
        call(client.fetchByIdCall(form.id))
        // single() fails unless the account has exactly one stored form; it is the one submitted
        // above with its data.
        val stored = call(LinkRemoveRequest(client, "account-9")::execute).results.single()
        assertEquals("submitted" to mapOf("employer" to "Acme"), stored.status to stored.data)

        // One call object is run twice, so the second run sends an identical upload.
        val upload = client.uploadFileCall(FilePart("%PDF-1.4".toByteArray(), "application/pdf", "stub.pdf"), "paystub", "template-paystub")
        val doc = call(upload)
        assertEquals("stub.pdf", doc.fileName)
        // The duplicate upload is rejected with 409; assertThrows returns the exception so its
        // code can be checked.
        assertEquals(409, assertThrows(HttpResponseException::class.java) { call(upload) }.code)
        assertEquals("paystub" to listOf("stub.pdf"), call(client.fetchSummaryCall()).single().let { it.category to it.documents.map { d -> d.fileName } })
        call(client.fetchLinkCall(doc.id))
        call(client.fetchAccountCall())
        // After fetchLinkCall and fetchAccountCall, the summary that listed the file is empty, so
        // these steps must stay in this order.
        assertTrue(call(client.fetchSummaryCall()).isEmpty())

        call(FetchAndHandleLinks(client)::invoke)
        call(client.sendCredentialsCall("Jo", "Doe"))
        val me = call(FetchUserLinks(client)::invoke)
        // Only after sendCredentialsCall do both flags read true.
        assertEquals(true to true, me.documentConsent to me.nameWasSet)
    }
}

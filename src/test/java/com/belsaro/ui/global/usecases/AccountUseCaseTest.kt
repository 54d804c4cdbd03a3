/*
 * Exercises AccountUseCase directly on a StubbedSession's Koin graph, with no UI. Each account
 * callback registered on the session appends a named event with its AccountData, and stub.requests
 * records the HTTP calls. The MFA test links an account, answers its user action through
 * LinkClient, then submits a DDS update. The second test walks error, update, reauthenticate,
 * reload and sync, and checks the exact order of endpoints. The last test checks that loading a
 * flow's customization also sets NetworkConfig's timeout.
 */
package com.belsaro.ui.global.usecases

import com.belsaro.AccountData
import com.belsaro.data.StubbedSession
import com.belsaro.data.network.LinkClient
import com.belsaro.data.network.NetworkConfig
import com.belsaro.data.network.PatchLinkField
import com.belsaro.data.network.requests.AccountReauthRequest
import com.belsaro.data.network.requests.AccountRequest
import com.belsaro.data.network.requests.DdsSubmitRequest
import com.belsaro.data.network.requests.UserActionRequest
import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.data.network.responses.MfaUserActionData
import com.belsaro.data.repositories.RefreshRepository
import com.belsaro.data.repositories.SettingsRepository
import com.belsaro.stub.LinkApiStub.Outcome
import com.belsaro.ui.global.AppState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountUseCaseTest {
    /**
     * Kept in arrival order; tests compare whole lists, so an extra or reordered callback fails
     * them.
     */
    private val events = mutableListOf<Pair<String, AccountData>>()
    private val session = StubbedSession {
        onAccountCreated = { events += "created" to it }
        onAccountConnected = { events += "connected" to it }
        onAccountError = { events += "error" to it }
        onAccountRemoved = { events += "removed" to it }
        onDDSSuccess = { events += "dds success" to it }
    }
    private val useCase: AccountUseCase = session.koin.get()
    private val appState: AppState = session.koin.get()
    private val stub = session.stub

    @After fun close() = session.close()

    /**
     * The default password "secret" connects; an empty one makes the account end in ERROR.
     */
    private fun credentials(password: String = "secret") =
        AccountRequest("user-1", mapOf("username" to "jo", "password" to password), "item-acme", null, null, null)

    @Test fun `an MFA login goes through create, user action and refresh to connected`() = runBlocking {
        stub.nextOutcome = Outcome.MFA
        useCase.createAccount(credentials())
        val created = appState.connectionLiveData.value!!
        assertEquals(listOf("created" to AccountData(created.accountId, "user-1", "item-acme")), events)
        assertEquals(ConnectionStatus.AWAITING_USER_ACTION, created.connection?.status)
        // The MFA outcome leaves exactly one user action, whose data is an sms_code MFA.
        val mfa = created.userActions.single()!!
        assertEquals("sms_code", (mfa.data as MfaUserActionData).mfaType)

        stub.nextOutcome = Outcome.CONNECTED
        val client: LinkClient = session.koin.get()
        // Patches the MFA answer under the user action's id; the outcome set just above makes the
        // account connect.
        client.requestWithTokenRetry { PatchLinkField(client, mfa.id, UserActionRequest(null, "123456", null))() }
        useCase.updateAccount(DdsSubmitRequest(DdsSubmitRequest.Update("dds-valid", null, null)))
        // connected and dds success follow created, each reported once.
        assertEquals(listOf("created", "connected", "dds success"), events.map { it.first })
        assertEquals(1, session.koin.get<RefreshRepository>().refresh().results!!.size)
    }

    @Test fun `failed credentials report an account error, and reauthenticate, update and remove reach their endpoints`() = runBlocking {
        useCase.createAccount(credentials(password = ""))
        val id = appState.connectionLiveData.value!!.accountId
        assertEquals(ConnectionStatus.ERROR, appState.connectionLiveData.value!!.connection?.status)
        useCase.updateStatus(id, credentials())
        assertEquals(ConnectionStatus.CONNECTED, appState.connectionLiveData.value!!.connection?.status)
        useCase.submitForm(id, AccountReauthRequest(null))
        // This session id is what reloadAccount's update_dds call uses, the fourth request in the
        // list below.
        appState.sessionId = "dds-valid"
        useCase.reloadAccount()
        useCase.syncAccount(id)
        // syncAccount on this account ends in a GET then a DELETE, and the last event is removed.
        assertEquals("removed" to AccountData(id, "user-1", "item-acme"), events.last())
        assertEquals(listOf("POST accounts", "PUT accounts/$id", "POST accounts/$id/reauthenticate",
            "POST accounts/$id/update_dds", "GET accounts/$id", "DELETE accounts/$id"),
            stub.requests.filter { it.path!!.startsWith("/link/v2/") }
                .map { "${it.method} ${it.requestUrl!!.encodedPath.removePrefix("/link/v2/")}" })
    }

    @Test fun `the customization sets the request timeout`() = runBlocking {
        val config = session.koin.get<SettingsRepository>().refreshLimit("stub-flow")
        assertEquals("Stub Bank", config.body.companyName)
        // 20,000 ms comes from the stub-flow customization loaded just above.
        assertEquals(20_000, session.koin.get<NetworkConfig>().timeoutMs)
        assertTrue(stub.requests.any { it.path == "/link/v2/customizations/stub-flow" })
    }
}

/*
 * Checks the MFA submission path without any screen, by calling AccountUseCase.runWithRetry with a
 * RequestAction over a StubbedSession. The stub's nextOutcome decides each reply. The session's
 * onAccountConnected and onAccountError hooks record into events, which shows that a wrong code
 * reports nothing and the right one reports the connection exactly once.
 */
package com.belsaro.ui.features.connection.authentication.useraction

import com.belsaro.data.StubbedSession
import com.belsaro.data.network.requests.AccountRequest
import com.belsaro.data.network.requests.UserActionRequest
import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.stub.LinkApiStub.Outcome
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.usecases.AccountUseCase
import com.belsaro.ui.global.usecases.RequestAction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The MFA submit (SubmitMfaContinuation's RequestAction through AccountUseCase.runWithRetry) over the Link API stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserActionSubmitTest {
    /**
     * Gets "connected <accountId>" for each connected report and "error" for each error report.
     */
    private val events = mutableListOf<String>()
    private val session = StubbedSession {
        onAccountConnected = { events += "connected ${it.accountId}" }
        onAccountError = { events += "error" }
    }
    private val useCase: AccountUseCase = session.koin.get()
    private val appState: AppState = session.koin.get()

    @After fun close() = session.close()

    /**
     * Submits the code for the account's only user action; single throws if there is none or more
     * than one.
     */
    private fun submitCode(code: String) = runBlocking {
        val account = appState.connectionLiveData.value!!
        val mfa = account.userActions.single()!!
        // Each submit starts with loading set to false, whatever the previous run left.
        useCase.loading = false
        useCase.runWithRetry(account.accountId, RequestAction(useCase, mfa.id, UserActionRequest(mfaToken = code)))
    }

    @Test fun `a wrong MFA code leaves the account on MFA, the right one connects it and reports it once`() = runBlocking {
        session.stub.nextOutcome = Outcome.MFA
        useCase.createAccount(AccountRequest("user-1", mapOf("username" to "jo", "password" to "secret"), "item-acme", null, null, null))
        val id = appState.connectionLiveData.value!!.accountId

        // nextOutcome is not changed before this submit, so it stays MFA and the account is still
        // expected to await a user action.
        submitCode("000000")
        assertEquals(ConnectionStatus.AWAITING_USER_ACTION, appState.connectionLiveData.value!!.connection?.status)
        assertEquals(emptyList<String>(), events)

        session.stub.nextOutcome = Outcome.CONNECTED
        submitCode("123456")
        assertEquals(ConnectionStatus.CONNECTED, appState.connectionLiveData.value!!.connection?.status)
        // Exactly one connected report for this account, and no error.
        assertEquals(listOf("connected $id"), events)
        val submits = session.stub.requests.filter { it.path!!.contains("/user-actions/") }
        // Both codes are sent, in the order they were submitted.
        assertEquals(listOf("""{"mfa_token":"000000"}""", """{"mfa_token":"123456"}"""), submits.map { it.body.readUtf8() })
    }
}

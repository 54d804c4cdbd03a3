/*
 * Builds LinkItemErrorViewModel from ErrorViewModelDefinition and checks which buttons and message
 * the error screen offers after a failed login. failedLogin sets the SDK config on LinkSession and
 * creates an account with an empty password. It then writes the failed account id, the error code
 * and an error mapping into AppState, and the view model, fetched afterwards, reads them. The
 * endsFlow flag of the mapping separates the two cases.
 */
package com.belsaro.ui.features.connection.error

import com.belsaro.BelsaroStringIds
import com.belsaro.LinkSession
import com.belsaro.data.StubbedSession
import com.belsaro.data.network.requests.AccountRequest
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.data.network.responses.SdkConfigResponse
import com.belsaro.di.ErrorViewModelDefinition
import com.belsaro.ui.components.bottomsheet.revokeaccess.RevokeAccessViewModel
import com.belsaro.ui.features.search.SearchIssueViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.global.usecases.AccountUseCase
import com.belsaro.ui.utils.ConsentLinkBuilder
import com.belsaro.ui.utils.CustomTabsLauncher
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** The connection error screen's buttons, from LinkItemErrorViewModel built by its Koin definition over the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LinkItemErrorViewModelTest {
    private val session = StubbedSession().also {
        // Loads the definitions that LinkItemErrorViewModel and its dependencies resolve through
        // get(); the view model itself uses ErrorViewModelDefinition as defined in com.belsaro.di.
        it.koin.loadModules(listOf(module {
            factory { CustomTabsLauncher(get()) }
            factory { ConsentLinkBuilder(get(), get()) }
            factory { RevokeAccessViewModel(get(), get(), get(), get(), get()) }
            factory { SearchIssueViewModel(get(), get()) }
            factory(definition = ErrorViewModelDefinition)
        }))
    }
    private val appState: AppState = session.koin.get()
    private val partner = Gson().fromJson("""{"id":"item-acme","name":"Acme"}""", ListResponse.DataPartner::class.java)

    @After fun close() = session.close()

    /** A login with an empty password fails with invalid_credentials on a never-connected account. */
    private fun failedLogin(endsFlow: Boolean): String = runBlocking {
        // A config with a company name and a revoke text holding a $item placeholder; ${'$'}
        // writes a literal dollar sign inside the raw string.
        session.koin.get<LinkSession>().responseData = Gson().fromJson(
            """{"body":{"company_name":"Globex"},"internal":{"consent":{"revoke":"Stop sharing ${'$'}item data"}}}""",
            SdkConfigResponse::class.java)
        session.koin.get<AccountUseCase>().createAccount(
            AccountRequest("user-1", mapOf("username" to "jo", "password" to ""), "item-acme", null, null, null))
        val account = appState.connectionLiveData.value!!
        // The fields name the failed account, its status and the code "invalid_credentials".
        appState.fieldsLiveData.value = DataPartnerAccount(partner, account.connection?.status, "invalid_credentials", account.accountId, null, null, null)
        appState.errorLiveData.value = account.accountId
        // Keyed by the same code that codeLiveData is given. The message holds a $partner
        // placeholder, and the fifth argument is the endsFlow flag under test.
        appState.mappingLiveData.value = mapOf("invalid_credentials" to
            ErrorMapping("\$partner did not accept these credentials", null, null, "Wrong credentials", endsFlow, null, null))
        appState.codeLiveData.value = "invalid_credentials"
        account.accountId
    }

    @Test fun `a login error offers the login again, then back to the list with the account to drop`() {
        val accountId = failedLogin(endsFlow = false)
        val state = session.koin.get<LinkItemErrorViewModel>().state

        // With endsFlow false, the first button is the primary button with the connection-error
        // action label, and it leads back to the login.
        assertEquals(LinkItemErrorButtonState(com.belsaro.ui.components.ButtonType.primary,
            BelsaroStringIds.connectionErrorActionLabel, NavigateToLoginEvent.INSTANCE), state.firstButton)
        // The second button returns to the list and carries the failed account's id.
        assertEquals(NavigateToRoot(accountId), state.secondButton!!.action)
        // The $partner placeholder is replaced by the partner's name, so "Acme" appears in the
        // message.
        assertEquals("Acme did not accept these credentials", (state.message as com.belsaro.ui.global.models.Text).raw)
    }

    @Test fun `an error that ends the flow only offers the exit`() {
        failedLogin(endsFlow = true)
        val state = session.koin.get<LinkItemErrorViewModel>().state

        // With endsFlow true, the first button exits the flow and there is no second button.
        assertEquals(ExitFlowEvent, state.firstButton!!.action)
        assertNull(state.secondButton)
    }
}

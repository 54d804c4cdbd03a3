/*
 * Checks that submitting the login form through SubmitCredentialsLambda creates an account for the
 * picked item, or reuses the account named by appState.errorLiveData. The view model is assembled
 * by hand from Koin-provided dependencies and helper states, and all of them share one AppState,
 * so the assertions read the results straight from appState. The session's onAccountCreated hook
 * appends each created account to created, and the tests count creations from that list. Before
 * submitting, each test sets the item both through updateLinkItem and on authFormState.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.test.core.app.ApplicationProvider
import com.belsaro.AccountData
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.StubbedSession
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.features.common.OptionPickerState
import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectState
import com.belsaro.ui.features.connection.authentication.login.bottomsheets.aboutargyle.AboutSheetState
import com.belsaro.ui.features.connection.authentication.login.bottomsheets.loginhelp.LoginHelpState
import com.belsaro.ui.global.AppState
import com.belsaro.ui.utils.ConsentLinkBuilder
import com.belsaro.ui.utils.CustomTabsLauncher
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Connect on the login form: a new account is created, a failed one is updated. */
@RunWith(RobolectricTestRunner::class)
class SubmitLoginTest {
    /**
     * Filled only by the session's onAccountCreated hook, so its size is the number of accounts
     * created during the test.
     */
    private val created = mutableListOf<AccountData>()
    private val session = StubbedSession { onAccountCreated = { created += it } }
    private val koin = session.koin
    private val appState: AppState = koin.get()
    private val links = LinkEventTracker(koin.get(), koin.get(), koin.get(), 21)
    private val screens = ConnectionEventTracker(koin.get(), koin.get(), koin.get())
    private val browser = CustomTabsLauncher(ApplicationProvider.getApplicationContext())
    /**
     * The same appState instance goes into the store, the help-method state and the view model, so
     * whatever the submission writes is visible to the assertions.
     */
    private val viewModel = LoginFormViewModel(
        LoginHelpState(screens, links, browser),
        AboutSheetState(koin.get(), ConsentLinkBuilder(links, browser), screens),
        AuthMethodSelectState(appState, screens, links, OptionPickerState()),
        LoginFormStore(appState, links),
        koin.get(), appState, koin.get(), screens, koin.get(),
    )

    @After fun close() = session.close()

    /**
     * Reads the stub JSON resource and takes the element of its items array whose id is
     * "item-acme". The !! throws if the resource is missing, and first throws if no item has that
     * id.
     */
    private val acme: ListResponse.DataPartner = javaClass.getResource("/link-api-stub.json")!!.readText()
        .let { Gson().fromJson(it, com.google.gson.JsonObject::class.java) }
        .getAsJsonArray("items").first { it.asJsonObject["id"].asString == "item-acme" }
        .let { Gson().fromJson(it, ListResponse.DataPartner::class.java) }

    private val credentials = mapOf("username" to "jo", "password" to "secret")

    @Test fun `Connect creates the account for the item and keeps the typed values`() = runBlocking {
        viewModel.updateLinkItem(acme)
        viewModel.authFormState.linkItem = acme

        SubmitCredentialsLambda(viewModel, credentials)()

        assertEquals(listOf("item-acme"), created.map { it.itemId })
        // The values typed into the form are expected to be held unchanged as pending values for
        // the connection.
        assertEquals(credentials, appState.pendingLiveData.value)
        assertEquals("item-acme", appState.pendingRequest?.itemId)
        // The account on connectionLiveData must be the one just created, which is matched by its
        // accountId.
        assertEquals(created.single().accountId, appState.connectionLiveData.value?.accountId)
    }

    @Test fun `Connect after a failed login updates that account instead of creating one`() = runBlocking {
        viewModel.updateLinkItem(acme)
        viewModel.authFormState.linkItem = acme
        SubmitCredentialsLambda(viewModel, credentials)()
        val failed = created.single().accountId
        // Naming the created account as the failed one is what makes the second Connect update
        // that account instead of creating another.
        appState.errorLiveData.value = failed

        SubmitCredentialsLambda(viewModel, mapOf("username" to "jo", "password" to "new-secret"))()

        // The list still holds one account, so the second submission created nothing.
        assertEquals(1, created.size)
        assertEquals(failed, appState.connectionLiveData.value?.accountId)
    }
}

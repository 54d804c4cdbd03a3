/*
 * Checks that submitting login-help verification answers through SubmitVerificationCoroutine sets
 * the form type to "login_help", stores the answers as pending values, and creates one account for
 * "item-acme". fieldsLiveData holds a help partner, "item-acme-help", whose LoginHelpSchema names
 * "item-acme". The store and the selected partner hold the target partner itself. Account
 * creations are counted through the session's onAccountCreated hook.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.AccountData
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.StubbedSession
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.data.repositories.BelsaroRepository
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.DataPartnerAccount
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The identity check of login help: its answers create the account as a "login_help" flow. */
@RunWith(RobolectricTestRunner::class)
class UserVerificationSubmitTest {
    private val created = mutableListOf<AccountData>()
    private val session = StubbedSession { onAccountCreated = { created += it } }
    private val koin = session.koin
    private val appState: AppState = koin.get()

    @After fun close() = session.close()

    /**
     * Builds a DataPartner whose id and name are both id and which carries the given login-help
     * schema. Every other argument is null, empty or a fixed default, and the arguments are
     * positional, so their order must follow DataPartner's constructor.
     */
    private fun partner(id: String, loginHelp: DataPartner.LoginHelpSchema?) = DataPartner(
        id, id, null, null, "", false, null, loginHelp, null, null, null, null,
        emptyList(), emptyMap(), null, false, null, null, null, true, null, "default",
    )

    @Test fun `the verification answers create the target item's account with the login-help flow`() = runBlocking {
        // The schema names "item-acme", which is the id of the target partner and not of the help
        // partner that carries the schema.
        val helpForm = DataPartner.LoginHelpSchema("item-acme", "method", emptyMap())
        appState.fieldsLiveData.value =
            DataPartnerAccount(partner("item-acme-help", helpForm), null, null, null, null, null, null)
        val links = LinkEventTracker(koin.get(), koin.get(), koin.get(), 21)
        val screens = ConnectionEventTracker(koin.get(), koin.get(), koin.get())
        val store = LoginFormStore(appState, links)
        // Built by hand so that it shares appState and store with the rest of the test.
        val viewModel = LoginViewModel(
            koin.get(), appState, store, ProgressInterruptionState(koin.get(), appState, screens),
            BelsaroRepository(koin.get(), appState), screens, links, koin.get(),
        )
        val target = partner("item-acme", null)
        store.linkItem = target
        // Set directly on the view model's backing state, so no selection flow has to run.
        viewModel._selectedPartner.value = target

        SubmitVerificationCoroutine(viewModel, mapOf("verification_type" to "1002", "email" to "jo@example.com")).submit()

        assertEquals("login_help", appState.formLiveData.value)
        assertEquals(mapOf("verification_type" to "1002", "email" to "jo@example.com"), appState.pendingLiveData.value)
        // The single creation is for the target item, not for the help partner "item-acme-help".
        assertEquals(listOf("item-acme"), created.map { it.itemId })
    }
}

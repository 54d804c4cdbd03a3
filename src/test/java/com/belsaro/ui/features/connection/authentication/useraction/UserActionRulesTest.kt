package com.belsaro.ui.features.connection.authentication.useraction

import androidx.lifecycle.SavedStateHandle
import com.belsaro.data.StubbedSession
import com.belsaro.data.network.requests.AccountRequest
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.data.network.responses.MfaUserActionData
import com.belsaro.data.network.responses.NewPasswordUserActionData
import com.belsaro.data.network.responses.UserActionData
import com.belsaro.stub.LinkApiStub.Outcome
import com.belsaro.ui.features.connection.authentication.useraction.mfa.MfaViewModel
import com.belsaro.ui.features.connection.authentication.useraction.newpassword.NewPasswordViewModel
import com.belsaro.ui.features.connection.authentication.useraction.newpassword.SubmitPasswordLambda
import com.belsaro.ui.features.connection.authentication.useraction.selection.SelectionViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.global.usecases.AccountUseCase
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user-action screens' rules, on the SDK's own Koin modules over the Link API stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserActionRulesTest {
    private val session = StubbedSession()
    private val appState: AppState = session.koin.get()

    @After fun close() = session.close()

    /** The login's account, left by the stand-in on [outcome], for the picked item. */
    private fun accountAwaiting(outcome: Outcome) = runBlocking {
        session.stub.nextOutcome = outcome
        session.koin.get<AccountUseCase>().createAccount(
            AccountRequest("user-1", mapOf("username" to "jo", "password" to "secret"), "item-acme", null, null, null))
        val partner = Gson().fromJson("""{"id":"item-acme","name":"Acme"}""", ListResponse.DataPartner::class.java)
        appState.fieldsLiveData.value = DataPartnerAccount(partner, null, null, null, null, null, null)
        appState.connectionLiveData.value!!
    }

    /** The account as the stand-in answers a refused answer: the same action with the server's error. */
    private fun refusedWith(data: (UserActionData?) -> UserActionData) {
        val account = appState.connectionLiveData.value!!
        appState.connectionLiveData.value = account.copy(userActions = account.userActions.map { it!!.copy(data = data(it.data)) })
    }

    @Test fun `a new password of one character does not enable Continue, two do`() = runBlocking {
        accountAwaiting(Outcome.NEW_PASSWORD)
        val viewModel = session.koin.get<NewPasswordViewModel>()
        viewModel.onPasswordChange(" a ")
        assertFalse(viewModel.passwordHolder.first())
        viewModel.onPasswordChange("ab")
        assertTrue(viewModel.passwordHolder.first())
    }

    @Test fun `after a refused new password the screen shows the server's error and keeps the password typed`() = runBlocking {
        accountAwaiting(Outcome.NEW_PASSWORD)
        refusedWith { (it as NewPasswordUserActionData).copy(errorMessage = "Pick another password") }
        val first = session.koin.get<NewPasswordViewModel>()
        // Nothing submitted yet: an error left on the action is not shown and the field starts empty.
        assertNull(first.userActionData.errorMessage)
        assertEquals("", first.passwordFlow.value)

        first.onPasswordChange("n3w-Secret")
        session.stub.nextOutcome = Outcome.NEW_PASSWORD
        SubmitPasswordLambda(first)()
        refusedWith { (it as NewPasswordUserActionData).copy(errorMessage = "Pick another password") }
        val again = session.koin.get<NewPasswordViewModel>()
        assertEquals("Pick another password", again.userActionData.errorMessage)
        assertEquals("n3w-Secret", again.passwordFlow.value)
    }

    @Test fun `a wrong MFA code's error shows when connecting brings the user back, not on a first visit`() {
        accountAwaiting(Outcome.MFA)
        refusedWith { (it as MfaUserActionData).copy(errorMessage = "That code is not right") }
        fun mfa(fromConnecting: Boolean) = MfaViewModel(SavedStateHandle(mapOf("from_connecting" to fromConnecting)),
            session.koin.get(), session.koin.get(), appState, session.koin.get(), session.koin.get(), session.koin.get(), session.koin.get())
        assertEquals(Text("That code is not right"), mfa(fromConnecting = true).state.errorText)
        assertNull(mfa(fromConnecting = false).state.errorText)
    }

    @Test fun `selection enables Continue only once an option is picked`() = runBlocking {
        accountAwaiting(Outcome.SELECTION)
        val viewModel = session.koin.get<SelectionViewModel>()
        assertFalse(viewModel.filteredSelectedOption.first())
        viewModel.selectedOptionMutable.value = "phone"
        assertTrue(viewModel.filteredSelectedOption.first())
    }
}

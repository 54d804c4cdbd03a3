/*
 * Checks the pay-distribution edit view model's banner messages, its switch between percent and
 * amount rows, its save request and its refusal to build without a suggestion. Each test calls
 * viewModel(), which writes the partner and the connection JSON into the shared AppState and
 * declares a SavedStateHandle carrying isAmount. Only then does it ask Koin for a new PDViewModel,
 * so the seeding must come before the get. AppState lives in the session's Koin, so a later
 * viewModel() call overwrites what an earlier one wrote. The session is closed after each test.
 */
package com.belsaro.ui.features.connection.paydistribution

import androidx.lifecycle.SavedStateHandle
import com.belsaro.BelsaroStringIds
import com.belsaro.data.StubbedSession
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.di.PayDistributionEditFactory
import com.belsaro.di.PayDistributionEditFactoryDefinition
import com.belsaro.di.PayDistributionEditProvider
import com.belsaro.di.PayDistributionEditStoreFactory
import com.belsaro.di.PayDistributionEditViewModelDefinition
import com.belsaro.di.ProgressInterruptionFactoryDefinition
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import com.belsaro.ui.features.connection.paydistribution.edit.AllocationEditType
import com.belsaro.ui.features.connection.paydistribution.edit.AllocationTypeSelectionStore
import com.belsaro.ui.features.connection.paydistribution.edit.AllocationTypeSetter
import com.belsaro.ui.features.connection.paydistribution.edit.DdsAllocationSheetState
import com.belsaro.ui.features.connection.paydistribution.edit.DdsCardRemovalSheetState
import com.belsaro.ui.features.connection.paydistribution.edit.PDViewModel
import com.belsaro.ui.features.connection.paydistribution.edit.PaySheetStateHolder
import com.belsaro.ui.features.connection.paydistribution.models.Amount
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionAction
import com.belsaro.ui.features.connection.paydistribution.models.PercentSplitType
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.global.models.Resource
import com.belsaro.data.network.requests.AccountRequest
import com.belsaro.ui.features.connection.paydistribution.edit.saveAllocations
import com.belsaro.ui.global.usecases.AccountUseCase
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/**
 * The edit screen's view model, built by its Koin definition (and the sheet states' definitions)
 * over the Link API stand-in, with an account whose `dds.suggested` block the connecting screen
 * would have stored.
 */
@RunWith(RobolectricTestRunner::class)
class PDViewModelTest {
    /**
     * Every definition here is a factory, so each get builds a new instance, and a PDViewModel
     * reads whatever AppState and SavedStateHandle hold at that moment.
     */
    private val session = StubbedSession().also {
        it.koin.loadModules(listOf(module {
            factory<ProgressInterruptionState>(definition = ProgressInterruptionFactoryDefinition)
            factory<PaySheetStateHolder>(definition = PayDistributionEditFactoryDefinition)
            factory<DdsAllocationSheetState>(definition = PayDistributionEditFactory)
            factory<AllocationTypeSelectionStore>(definition = PayDistributionEditStoreFactory)
            factory<DdsCardRemovalSheetState>(definition = PayDistributionEditProvider)
            factory<PDViewModel>(definition = PayDistributionEditViewModelDefinition())
        }))
    }
    /**
     * The tests rely on this being the AppState that the view model and AccountUseCase read and
     * write, for example the connection that createAccount stores in the save test.
     */
    private val appState: AppState = session.koin.get()

    @After fun close() = session.close()

    /**
     * Builds one suggested-allocation JSON object with bounds 1 to 100. allocation("1", "60",
     * false) gives id "1", label "Bank 1", number "****1" and value "60". The remainder flag is
     * what the amount test treats as the primary row.
     */
    private fun allocation(id: String, value: String, remainder: Boolean) = """
        {"id":"$id","display_details":{"destination_label":"Bank $id","destination_number":"****$id",
         "is_client":false,"is_new":false,"units":"USD"},
         "removal_details":{"is_removed":false,"can_be_removed":true,"must_be_removed":false},
         "value_details":{"value":"$value","min_value":"1","max_value":"100","is_remainder":$remainder,
         "can_be_remainder":true,"must_be_remainder":false,"can_be_edited":true}}"""

    /**
     * kind picks the key, suggested_percent_allocations or suggested_amount_allocations. also is
     * pasted raw after that block inside `suggested`, so it must start with a comma, as the
     * amounts string in the type-switch test does.
     */
    private fun viewModel(kind: String, vararg allocations: String, isAmount: Boolean, accountId: String = "account-1", also: String = ""): PDViewModel {
        appState.fieldsLiveData.value =
            Gson().fromJson("""{"dataPartner":{"id":"item-acme","name":"Acme Corp"}}""", DataPartnerAccount::class.java)
        // allow_changing_allocation_type is false and max_allocations is 3 in every account built
        // here.
        appState.connectionLiveData.value = Gson().fromJson(
            """{"id":"$accountId","dds":{"status":"awaiting_user_action","suggested":{
               "allow_changing_allocation_type":false,
               "suggested_${kind}_allocations":{"max_allocations":3,"is_entire":false,"precision":"0.01",
               "allocations":[${allocations.joinToString(",")}]}$also}}}""",
            AccountResponse::class.java,
        )
        // allowOverride lets a second viewModel() call in the same test replace the earlier handle
        // instead of failing on a duplicate definition.
        session.koin.declare(SavedStateHandle(mapOf("isAmount" to isAmount)), allowOverride = true)
        return session.koin.get()
    }

    /**
     * 60 + 30 = 90 gives the under-total message, and 60 + 50 = 110 gives the above-total one. 60
     * + "40.00" clears the banner, so values are summed as numbers, not compared as text.
     */
    @Test fun `a percent split that does not add up to 100 is refused with its message`() {
        val vm = viewModel("percent", allocation("1", "60", false), allocation("2", "30", false), isAmount = false)
        // The banner is already set when the view model is built, with no update call.
        assertEquals(Resource(BelsaroStringIds.underTotalPercentMessage, emptyList()), vm.bannerState.value?.value)

        vm.visibleBankValues[1].value = "50"
        // Only the state after an explicit updateBannerState call is asserted, so each edit is
        // followed by one.
        vm.updateBannerState()
        assertEquals(Resource(BelsaroStringIds.aboveTotalPercentMessage, emptyList()), vm.bannerState.value?.value)

        vm.visibleBankValues[1].value = "40.00"
        vm.updateBannerState()
        assertNull(vm.bannerState.value)
    }

    /**
     * A lone non-remainder row of 100 has no primary allocation, and building this view model
     * leaves appState.requestType at DIRECT_DEPOSIT_ADDITION.
     */
    @Test fun `an amount split needs a primary allocation, and new accounts only make it an addition`() {
        val vm = viewModel("amount", allocation("1", "100", false), isAmount = true)
        assertEquals(Resource(BelsaroStringIds.missingPrimaryAllocationMessage, emptyList()), vm.bannerState.value?.value)
        assertEquals(PayDistributionAction.DIRECT_DEPOSIT_ADDITION, appState.requestType)

        // Adding a remainder row worth 0 supplies the primary, so the banner clears.
        val withPrimary = viewModel("amount", allocation("1", "100", false), allocation("2", "0", true), isAmount = true)
        assertNull(withPrimary.bannerState.value)
    }

    @Test fun `switching the allocation type reloads the rows in that unit`() {
        val amounts = ""","suggested_amount_allocations":{"max_allocations":3,"is_entire":false,"precision":"0.01",
            "allocations":[${allocation("1", "0", true)}]}"""
        // The account carries both a percent and an amount block, so the setter has rows to
        // reload.
        val vm = viewModel("percent", allocation("1", "100", false), isAmount = false, also = amounts)
        assertEquals(PercentSplitType, vm.visibleBankValues.single().splitType)

        AllocationTypeSetter(vm)(AllocationEditType.AMOUNT)

        val row = vm.visibleBankValues.single()
        // The reloaded row comes from the amount block's remainder allocation, so it is both an
        // Amount and primary.
        assertTrue(row.splitType is Amount && row.isPrimary)
        assertNull(vm.bannerState.value)
    }

    /**
     * createAccount runs first so the stub holds an account whose DDS status it can later change,
     * and the test reads that account's id back from AppState.
     */
    @Test fun `confirming a split sends it to the account through the DDS endpoint`() = runBlocking {
        session.koin.get<AccountUseCase>().createAccount(
            AccountRequest("user-1", mapOf("username" to "jo", "password" to "pw"), "item-acme", "dds-valid", null, null)
        )
        val accountId = appState.connectionLiveData.value!!.accountId
        val vm = viewModel("percent", allocation("1", "60.50", false), allocation("2", "39.5", false), isAmount = false, accountId = accountId)
        // The request body's dds_config comes out as this session id.
        appState.sessionId = "dds-valid"

        vm.saveAllocations()

        // Takes the most recent request whose path ends in _dds, so earlier requests from
        // createAccount are skipped.
        val request = session.stub.requests.last { it.path!!.endsWith("_dds") }
        // "60.50" is sent as "60.5" while "39.5" is unchanged, so the trailing zero is trimmed
        // before sending.
        assertEquals(
            """{"dds_update":{"dds_config":"dds-valid","allocations":[{"id":"1","type":"percent","value":"60.5"},{"id":"2","type":"percent","value":"39.5"}]}}""",
            request.body.readUtf8(),
        )
        // After the submit, the stub's stored account reports DDS status success.
        assertEquals("success", session.stub.account(accountId)!!.getAsJsonObject("dds")["status"].asString)
    }

    @Test fun `the screen refuses to open without the account's suggestion`() {
        viewModel("percent", allocation("1", "100", false), isAmount = false)
        // The first call seeded a valid account; clearing the connection means the next get has no
        // suggestion to read.
        appState.connectionLiveData.value = null
        val error = assertThrows(Exception::class.java) { session.koin.get<PDViewModel>() }
        // Koin wraps the constructor's exception, so the sequence walks the cause chain to the
        // innermost throwable and checks its message.
        assertEquals("Account's `dds.suggested` is required for `PDViewModel`", generateSequence<Throwable>(error) { it.cause }.last().message)
    }
}

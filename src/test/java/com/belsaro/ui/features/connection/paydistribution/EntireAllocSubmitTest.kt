/*
 * Submits an entire-paycheck pay distribution through SubmitPayDistributionCoroutine over a
 * StubbedSession, then checks the request the stub received and the status it stored. The account
 * is created with "dds-valid" as its config, and appState.sessionId is set to the same value. The
 * view model is built by hand and given a parsed SuggestedPayDistributionMapping that holds one
 * kept and one removed allocation. Only ProgressInterruptionState is added to Koin, through its
 * factory definition.
 */
package com.belsaro.ui.features.connection.paydistribution

import com.belsaro.data.StubbedSession
import com.belsaro.data.network.requests.AccountRequest
import com.belsaro.data.network.responses.SuggestedPayDistributionMapping
import com.belsaro.di.ProgressInterruptionFactoryDefinition
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionEntireAllocViewModel
import com.belsaro.ui.features.connection.paydistribution.review.SubmitPayDistributionCoroutine
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.global.usecases.AccountUseCase
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** The entire-paycheck review's submit over the Link API stand-in, with the view model's real dependencies. */
@RunWith(RobolectricTestRunner::class)
class EntireAllocSubmitTest {
    private val session = StubbedSession().also {
        // The only extra definition; everything else the test resolves comes from the session's
        // own Koin modules.
        it.koin.loadModules(listOf(module { factory<ProgressInterruptionState>(definition = ProgressInterruptionFactoryDefinition) }))
    }

    @After fun close() = session.close()

    @Test fun `submitting the entire paycheck sends the remainder allocation and leaves removed ones out`() = runBlocking {
        val appState: AppState = session.koin.get()
        val useCase: AccountUseCase = session.koin.get()
        appState.fieldsLiveData.value =
            Gson().fromJson("""{"dataPartner":{"id":"item-acme","name":"Acme Corp"}}""", DataPartnerAccount::class.java)
        useCase.createAccount(AccountRequest("user-1", mapOf("username" to "jo", "password" to "pw"), "item-acme", "dds-valid", null, null))
        val accountId = appState.connectionLiveData.value!!.accountId
        // Matches the config passed to createAccount, and the request body is expected to carry
        // this value as dds_config.
        appState.sessionId = "dds-valid"
        val viewModel = PayDistributionEntireAllocViewModel(appState, session.koin.get(), useCase)
        // Builds one allocation as JSON. Its id also ends the destination number, it is marked as
        // the remainder with a null value, and removed sets is_removed.
        fun allocation(id: String, removed: Boolean) = """{"id":"$id","display_details":{"destination_number":"****$id",
            "is_client":false,"is_new":true},"removal_details":{"is_removed":$removed,"can_be_removed":true,"must_be_removed":false},
            "value_details":{"value":null,"min_value":"0","max_value":"100","is_remainder":true,"can_be_remainder":true,
            "must_be_remainder":false,"can_be_edited":false}}"""
        // is_entire is true with max_allocations 1, and of the two allocations "old" is marked
        // removed.
        viewModel.suggestedPayDistribution = Gson().fromJson(
            """{"allow_changing_allocation_type":false,"suggested_percent_allocations":{"max_allocations":1,"is_entire":true,
               "precision":"1","allocations":[${allocation("new", false)},${allocation("old", true)}]}}""",
            SuggestedPayDistributionMapping::class.java,
        )

        SubmitPayDistributionCoroutine(viewModel)()

        // Takes the last request whose path ends with "_dds", so any earlier requests are ignored.
        val request = session.stub.requests.last { it.path!!.endsWith("_dds") }
        // Only "new" is sent, as a percent allocation whose value is "remainder"; the removed
        // "old" is left out.
        assertEquals("""{"dds_update":{"dds_config":"dds-valid","allocations":[{"id":"new","type":"percent","value":"remainder"}]}}""",
            request.body.readUtf8())
        // The account stored by the stub shows the submission succeeded.
        assertEquals("success", session.stub.account(accountId)!!.getAsJsonObject("dds")["status"].asString)
    }
}

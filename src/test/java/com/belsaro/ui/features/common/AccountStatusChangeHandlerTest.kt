/*
 * Feeds connected accounts with each pay-distribution status to AccountStatusChangeHandler and
 * reads the status it publishes to a LiveData. The init block puts AppState into the state the
 * handler reads: a selected item, a session id and two error mappings. statusOf clears the
 * published value before each call, so a call that publishes nothing reads as null. The skip flag
 * is a reference shared with the handler, so the tests can arm it and see whether an update is
 * dropped.
 */
package com.belsaro.ui.features.common

import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.belsaro.data.StubbedSession
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.ConnectionMapping
import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.data.network.responses.DistributionStatus
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.data.network.responses.PayDistributionMapping
import com.belsaro.ui.features.connection.paydistribution.models.PartialPd
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.model.ContinueState
import com.belsaro.ui.model.DoneStateModel
import com.belsaro.ui.model.EmptyState
import com.belsaro.ui.model.SuccessState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.jvm.internal.Ref

/** The connecting screen's status mapper over the wire's connection and pay-distribution statuses. */
@RunWith(RobolectricTestRunner::class)
class AccountStatusChangeHandlerTest {
    private val session = StubbedSession()
    private val appState: AppState = session.koin.get()
    private val published = MutableLiveData<ChangeResult>()
    /**
     * Shared with the handler by reference, so setting element here changes what the next handler
     * call does.
     */
    private val skip = Ref.BooleanRef()
    /**
     * The handler gets a dependency from the session's Koin container, the skip flag, a started
     * activity's lifecycleScope, and the LiveData that it publishes results to.
     */
    private val handler = AccountStatusChangeHandler(
        session.koin.get(), skip,
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().lifecycleScope, published
    )

    init {
        val item = DataPartner("item-acme", "Acme", null, null, "", false, null, null, null, null, null, null,
            emptyList(), emptyMap(), null, false, null, null, null, true, null, "default")
        appState.fieldsLiveData.value = DataPartnerAccount(item, null, null, null, null, null, null)
        appState.sessionId = "dds-config" // a selected bank makes the item's pay distribution editable
        // The partial test depends on the difference between these two mappings: only
        // partial_switch sets the last field.
        appState.mappingLiveData.value = mapOf(
            "partial_switch" to ErrorMapping("Some accounts were not switched", null, null, null, null, null, true),
            "system_error" to ErrorMapping("Something went wrong", null, null, null, null, null, null),
        )
    }

    @After fun close() = session.close()

    /**
     * Always a CONNECTED account for item-acme; a null status leaves the pay-distribution mapping
     * out altogether.
     */
    private fun connected(dds: DistributionStatus?, error: String? = null) = AccountResponse(
        "account-1", "user", "item-acme", dds?.let { PayDistributionMapping(it, error, null) },
        ConnectionMapping(ConnectionStatus.CONNECTED, null), true, emptyList(), null
    )

    private fun statusOf(account: AccountResponse): Any? {
        // Cleared first, so a stale result from the previous call cannot pass for this one.
        published.value = null
        handler(account)
        return published.value?.status
    }

    @Test fun `each pay-distribution status of a connected account leads where the connecting screen routes it`() {
        assertSame(ContinueState, statusOf(connected(DistributionStatus.AWAITING_CONFIRMATION)))
        assertSame(DoneStateModel, statusOf(connected(DistributionStatus.UPDATING)))
        // SUCCESS and IDLE both become a SuccessState with no special case.
        assertNull((statusOf(connected(DistributionStatus.SUCCESS)) as SuccessState).specialCase)
        assertNull((statusOf(connected(DistributionStatus.IDLE)) as SuccessState).specialCase)
        // No pay-distribution mapping at all gives EmptyState.
        assertSame(EmptyState, statusOf(connected(null)))
        // Still scanning: nothing is published, the account is polled again.
        assertNull(statusOf(connected(DistributionStatus.SCANNING)))
        // The scanning account's id is left in errorLiveData.
        assertEquals("account-1", appState.errorLiveData.value)
    }

    @Test fun `a pay-distribution error is a partial success only for a partial code while search is on`() {
        appState.searchEnabled = true
        // With search on, the partial code yields a SuccessState carrying PartialPd, and the same
        // value is stored in payDistributionState.
        assertEquals(PartialPd("partial_switch"), (statusOf(connected(DistributionStatus.ERROR, "partial_switch")) as SuccessState).specialCase)
        assertEquals(PartialPd("partial_switch"), appState.payDistributionState)
        // A code without the partial flag becomes EmptyState.
        assertSame(EmptyState, statusOf(connected(DistributionStatus.ERROR, "system_error")))
        appState.searchEnabled = false
        // With search off, even the partial code becomes EmptyState.
        assertSame(EmptyState, statusOf(connected(DistributionStatus.ERROR, "partial_switch")))
    }

    @Test fun `the update held when the screen opens is dropped once, and a cleared account re-arms nothing`() {
        skip.element = true
        // The armed flag drops the first update, so nothing is published.
        assertNull(statusOf(connected(DistributionStatus.IDLE)))
        // Dropping the update also disarms the flag, so the next identical update is published.
        assertEquals(SuccessState::class, statusOf(connected(DistributionStatus.IDLE))!!::class)
        skip.element = true
        // A null account with the flag armed still leaves the next connected update published.
        handler(null)
        assertEquals(SuccessState::class, statusOf(connected(DistributionStatus.IDLE))!!::class)
    }
}

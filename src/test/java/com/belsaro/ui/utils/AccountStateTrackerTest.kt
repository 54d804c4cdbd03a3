/*
 * Checks which callbacks AccountStateTracker fires as one account's statuses change over a run.
 * Each status goes to updateAccountStates together with the status before it. Every callback of
 * the session's config appends a line naming the callback and the account id to a shared list, and
 * each test compares that list with the whole expected sequence.
 */
package com.belsaro.ui.utils

import com.belsaro.LinkConfig
import com.belsaro.LinkSession
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.ConnectionMapping
import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.data.network.responses.DistributionStatus
import com.belsaro.data.network.responses.PayDistributionMapping
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * JUnit builds a new instance for each test, so events starts empty every time.
 */
class AccountStateTrackerTest {
    private val events = mutableListOf<String>()
    /**
     * The callbacks are set in apply before LinkSession is built, so the session gets a config
     * that already records every report.
     */
    private val session = LinkSession(LinkConfig("token", sandbox = true).apply {
        onAccountConnected = { events += "connected ${it.accountId}" }
        onAccountError = { events += "error ${it.accountId}" }
        onDDSSuccess = { events += "dds success ${it.accountId}" }
        onDDSError = { events += "dds error ${it.accountId}" }
    })

    /**
     * A null connection or deposit status leaves that whole mapping null, not a mapping with a
     * null status; the other arguments stay fixed.
     */
    private fun account(id: String, connection: ConnectionStatus?, dds: DistributionStatus? = null) = AccountResponse(
        id, "user", "item", dds?.let { PayDistributionMapping(it, null, null) },
        connection?.let { ConnectionMapping(it, null) }, null, emptyList(), null
    )

    /** Feeds the statuses in order, each compared with the one before (the first with none). */
    private fun run(vararg states: AccountResponse) {
        // The fold starts from null and passes each state on as the next one's "before", so states
        // s1, s2, s3 give the calls (s1, null), (s2, s1), (s3, s2).
        states.fold(null as AccountResponse?) { before, now -> AccountStateTracker.updateAccountStates(session, now, before); now }
    }

    @Test fun `a connection reports once until a new attempt starts, and an error likewise`() {
        // Four CONNECTED and ERROR steps, then PENDING before a last CONNECTED.
        run(account("a1", ConnectionStatus.CONNECTED), account("a1", ConnectionStatus.ERROR),
            account("a1", ConnectionStatus.CONNECTED), account("a1", ConnectionStatus.ERROR),
            account("a1", ConnectionStatus.PENDING), account("a1", ConnectionStatus.CONNECTED))
        // The second CONNECTED and the second ERROR add nothing; only the CONNECTED after PENDING
        // reports again.
        assertEquals(listOf("connected a1", "error a1", "connected a1"), events)
    }

    @Test fun `a deposit switch reports success or failure when it leaves scanning, once per run`() {
        // The connection stays CONNECTED throughout, so it reports only for the first state, which
        // is compared with none.
        run(account("a2", ConnectionStatus.CONNECTED, DistributionStatus.SCANNING),
            account("a2", ConnectionStatus.CONNECTED, DistributionStatus.ERROR),
            account("a2", ConnectionStatus.CONNECTED, DistributionStatus.IDLE),
            account("a2", ConnectionStatus.CONNECTED, DistributionStatus.ERROR),
            account("a2", ConnectionStatus.CONNECTED, DistributionStatus.UPDATING),
            account("a2", ConnectionStatus.CONNECTED, DistributionStatus.SUCCESS))
        // ERROR after SCANNING reports, ERROR reached from IDLE does not, and SUCCESS after
        // UPDATING reports.
        assertEquals(listOf("connected a2", "dds error a2", "dds success a2"), events)
    }
}

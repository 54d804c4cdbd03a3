/*
 * Drives the SDK end to end under Robolectric against LinkApiStub. Each test starts it through
 * startLink with a LinkConfig whose callbacks append to this class's lists. The test then walks
 * intro, search and login with the ConnectionRun helpers and checks where navigation lands, what
 * the stub recorded and which callbacks fired. Stub fields such as nextOutcome, failedErrorCode,
 * pendingFirst and accountCreationGate are set before the action whose request they shape. Tests
 * that depend on the connecting screen's timed waits pause the choreographer first, so the clock
 * moves only through pumpUntil or idleFor. endLink ends the activity and the stub after each test.
 */
package com.belsaro.ui.features.connection

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.belsaro.AccountData
import com.belsaro.BelsaroMainActivity
import com.belsaro.BelsaroStringIds
import com.belsaro.LinkConfig
import com.belsaro.LinkError
import com.belsaro.R
import com.belsaro.allViews
import com.belsaro.clickShown
import com.belsaro.clickText
import com.belsaro.current
import com.belsaro.data.network.LinkClient
import com.belsaro.data.network.jwt
import com.belsaro.di.AppKoin
import com.belsaro.endLink
import com.belsaro.navHost
import com.belsaro.pumpUntil
import com.belsaro.startLink
import com.belsaro.stub.LinkApiStub
import com.belsaro.stub.LinkApiStub.Outcome
import com.belsaro.tap
import com.belsaro.texts
import com.belsaro.windows
import com.belsaro.ui.features.intro.IntroFragment
import com.belsaro.ui.features.search.SearchFragment
import com.belsaro.ui.features.search.StateToggleLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Connecting and where it leads (success, error), an existing account (already connected, revoke, reconnect) and the
 * session token's expiry, each from BelsaroLink.start against the Link API stand-in; the client's callbacks with them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConnectingJobsTest {

    /**
     * One running stub per test instance; tearDown hands it to endLink.
     */
    private val stub = LinkApiStub().start()
    /**
     * This is set by start so that tearDown can end the activity. It stays null if a test never
     * starts the flow.
     */
    private var run: ActivityController<BelsaroMainActivity>? = null
    private val connected = mutableListOf<AccountData>()
    private val failed = mutableListOf<AccountData>()
    private val removed = mutableListOf<AccountData>()
    private val errors = mutableListOf<LinkError>()
    /**
     * Each onTokenExpired call hands over a function that takes the renewed token; the token tests
     * call it themselves.
     */
    private val renew = mutableListOf<(String) -> Unit>()
    /**
     * Counts onClose calls; only the Exit path is expected to raise it.
     */
    private var closed = 0

    @After
    fun tearDown() = endLink(run, stub)

    /**
     * The account tests pass an id returned by stub.addAccount. The other tests leave it null and
     * go through search and login.
     */
    private fun start(accountId: String? = null): NavHostFragment = startLink(stub, LinkConfig(userToken = jwt(), sandbox = true).apply {
        this.accountId = accountId
        onAccountConnected = { connected += it }
        onAccountError = { failed += it }
        onAccountRemoved = { removed += it }
        onError = { errors += it }
        onTokenExpired = { renew += it }
        onClose = { closed++ }
    }).also { run = it }.navHost

    /**
     * Counts account-creation requests only: POSTs to the accounts path, with no query or id after
     * it.
     */
    private fun created() = stub.requests.count { it.method == "POST" && it.path == "/link/v2/accounts" }

    /**
     * Rebuilds the AccountData a callback should carry from the account the stub holds. The !!
     * fails the test if the stub has no such account.
     */
    private fun data(accountId: String) = stub.account(accountId)!!.let { AccountData(accountId, it["user"].asString, it["item"].asString) }

    @Test
    fun aConnectedAccountLeadsFromConnectingToSuccessAndDoneCloses() {
        val navHost = start()
        // The outcome is set before login because the stub applies it to the account the login
        // creates.
        stub.nextOutcome = Outcome.CONNECTED
        loginTo(stub, navHost)

        val success = navHost.awaitScreen(R.id.linkItemSuccessFragment)
        // Exactly one account is created for one Connect.
        assertEquals(1, created())
        // The callback's data must match the user and item the stub stored under the same account
        // id.
        assertEquals(listOf(data(connected.single().accountId)), connected)
        assertEquals("item-acme", connected.single().itemId)

        // Exit must both call onClose once and finish the host activity.
        clickText(success.requireView(), "Exit")
        assertEquals(1, closed)
        assertTrue(navHost.requireActivity().isFinishing)
    }

    @Test
    fun aFailedConnectionLeadsFromConnectingToTheErrorScreen() {
        val navHost = start()
        stub.nextOutcome = Outcome.FAILED
        stub.failedErrorCode = "system_error"
        stub.pendingFirst = true
        loginTo(stub, navHost)

        val error = navHost.awaitScreen(R.id.connectionErrorFragment)
        // The screen's texts double as the failure message, so a miss shows what was on screen.
        assertTrue(texts(error.requireView()).toString(), "Something went wrong" in texts(error.requireView()))
        assertEquals(listOf(data(failed.single().accountId)), failed)
        // A failed connection is reported only through onAccountError, never through
        // onAccountConnected or onError.
        assertTrue(connected.isEmpty() && errors.isEmpty())

        // Its first button leads back to the item's login form.
        clickText(error.requireView(), error.getString(BelsaroStringIds.connectionErrorActionLabel))
        navHost.awaitScreen(R.id.authenticationView)
    }

    @Test
    fun closingWhileConnectingAsksToStopAndStoppingReturnsToSearch() {
        val navHost = start()
        stub.nextOutcome = Outcome.PENDING
        // The clock must be paused before login; otherwise the connecting screen's animations run
        // its pending wait out at once.
        clockOnlyAsTheTestWaits()
        loginTo(stub, navHost)
        val connecting = navHost.awaitScreen(R.id.linkItemConnectingFragment)

        // Tapping close asks for confirmation instead of closing the SDK.
        tap(connecting.requireView().findViewById(R.id.navCloseButton))
        // The sheet slides in only as the clock moves: its row is clicked the way an accessibility service does.
        pumpUntil { windows().any { "Return to search" in texts(it) } }
        // The newest window holding the row is taken, since the sheet opens in a window of its own
        // above the activity.
        clickText(windows().last { "Return to search" in texts(it) }, "Return to search")
        // The wait passed to pumpUntil is bounded by 5, after which the next assert reports the
        // screen reached.
        pumpUntil(5) { navHost.destination != R.id.linkItemConnectingFragment }
        assertEquals(R.id.searchFragment, navHost.destination)
        // Returning to search does not end the session, so onClose stays uncalled.
        assertEquals(0, closed)
    }

    @Test
    fun aConnectionThatStaysPendingEndsOnTheErrorScreenWhenItsWaitRunsOut() {
        val navHost = start()
        stub.nextOutcome = Outcome.PENDING
        clockOnlyAsTheTestWaits()
        loginTo(stub, navHost)
        // The connecting screen has the pending account and asks after it.
        pumpUntil { stub.requests.any { it.method == "GET" && it.path!!.startsWith("/link/v2/accounts/account-") } }
        assertEquals(R.id.linkItemConnectingFragment, navHost.destination)

        // Moving the paused clock by 90 seconds runs the connecting screen's pending wait out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        val error = navHost.awaitScreen(R.id.connectionErrorFragment)
        assertTrue(texts(error.requireView()).toString(),
            texts(error.requireView()).containsAll(listOf("Connection pending", "Acme Corp is taking longer than usual")))

        // Exit on the pending error returns to search rather than closing, and onError is never
        // raised.
        clickText(error.requireView(), error.getString(BelsaroStringIds.exitLabel))
        navHost.awaitScreen(R.id.searchFragment)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun anAccountCreationStillUnansweredWhenThePendingWaitEndsLeadsToThePendingErrorScreen() {
        val navHost = start()
        clockOnlyAsTheTestWaits()
        // With hold, the stub keeps the account-creation answer back, so the connecting screen has
        // no account when its wait ends.
        loginTo(stub, navHost, hold = true)
        navHost.awaitScreen(R.id.linkItemConnectingFragment)

        // The 90 seconds pass while the creation request is still held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        // The loop checks whatever screen is current, since no account ever arrives to decide the
        // route.
        pumpUntil(10) { navHost.current()?.view?.let { "Connection pending" in texts(it) } == true }
        // Releasing the held answer only after the pending screen shows checks that a late answer
        // does not move the flow on.
        stub.accountCreationGate!!.countDown()
        assertEquals(R.id.connectionErrorFragment, navHost.destination)
        assertTrue(texts(navHost.current()!!.requireView()).toString(), "Connection pending" in texts(navHost.current()!!.requireView()))
    }

    @Test
    fun anExistingConnectedAccountShowsAlreadyConnectedAndRevokingRemovesIt() {
        // addAccount returns the id of an account the stub already holds as connected.
        val id = stub.addAccount("item-globex", "user-1", Outcome.CONNECTED)
        val navHost = start(accountId = id)
        // With an accountId in the config, the intro's primary button leads to the connected view,
        // not to search.
        tap((navHost.current() as IntroFragment).binding.primaryButton)
        val screen = navHost.awaitScreen(R.id.connectedView)

        clickText(screen.requireView(), screen.getString(BelsaroStringIds.revokeAccessButtonLabel))
        // The revoke is confirmed in a dialog found by its shown text.
        clickShown(screen.getString(BelsaroStringIds.revokeAccessConfirm))
        navHost.awaitScreen(R.id.accessRevoked)
        assertEquals(R.id.accessRevoked, navHost.destination)
        // The stub no longer holds the account once it is revoked.
        assertEquals(null, stub.account(id))
        // onAccountRemoved carries the user and item the account was added with.
        assertEquals(listOf(AccountData(id, "user-1", "item-globex")), removed)
    }

    @Test
    fun anAccountThatNeedsSigningInAgainIsReconnectedThroughItsReauthentication() {
        stub.failedErrorCode = "auth_required"
        // Given auth_required and the outcomes CONNECTED then FAILED, the account opens on the
        // auth-required screen.
        val id = stub.addAccount("item-globex", "user-1", Outcome.CONNECTED, Outcome.FAILED)
        val navHost = start(accountId = id)
        tap((navHost.current() as IntroFragment).binding.primaryButton)
        val screen = navHost.awaitScreen(R.id.authRequiredFragment)
        assertTrue("Reconnect Globex" in texts(screen.requireView()))

        // Outcome, pendingFirst and the gate are all set before the primary button, because
        // tapping it sends the reauthentication.
        stub.nextOutcome = Outcome.CONNECTED
        stub.pendingFirst = true
        answerOnceConnectingStarts(stub, navHost)
        clickText(screen.requireView(), screen.getString(BelsaroStringIds.acountAuthError_primaryCTA))
        navHost.awaitScreen(R.id.linkItemSuccessFragment)
        // Exactly one reauthenticate request is made for this account id.
        assertEquals(1, stub.requests.count { it.path == "/link/v2/accounts/$id/reauthenticate" })
        // Reconnecting reports the same account id through onAccountConnected.
        assertEquals(listOf(AccountData(id, "user-1", "item-globex")), connected)
    }

    @Test
    fun anExpiredTokenOpensTheExpiredScreenAndTheRenewedTokenCarriesOn() {
        val navHost = start()
        // The session's token lapses (its exp has passed): the next request gets the stand-in's 401.
        AppKoin.getKoin().get<LinkClient>().authHeader = "Bearer " + jwt(expiresInSeconds = -60)
        tap((navHost.current() as IntroFragment).binding.primaryButton)
        // The flow must first hand over the renewal callback.
        pumpUntil { renew.isNotEmpty() }
        navHost.awaitScreen(R.id.tokenExpiredFragment)
        // onTokenExpired fires once, even though more than one request may have hit the expired
        // token.
        assertEquals(1, renew.size)

        val newToken = jwt()
        // Only requests made after renewal are searched for the new header.
        val before = stub.requests.size
        // Calling the handed-over function with the new token renews the session.
        renew.single()(newToken)
        val renewed = { stub.requests.drop(before).any { it.getHeader("Authorization") == "Bearer $newToken" } }
        // Both conditions must hold: back on the intro flow, and a later request sent with the new
        // Authorization header.
        pumpUntil { navHost.destination == R.id.INTRO_FLOW && renewed() }
        assertEquals(R.id.INTRO_FLOW, navHost.destination)
        assertTrue(renewed())
        // Renewal in time raises no onError.
        assertTrue(errors.isEmpty())

        // Search, whose suggestions fetch got the 401 on the way, shows them with their category tabs once renewed.
        tap((navHost.current() as IntroFragment).binding.primaryButton)
        val search = navHost.awaitScreen(R.id.searchFragment) as SearchFragment
        pumpUntil { "Acme Corp" in texts(search.binding.suggestionsGrid) }
        assertTrue(texts(search.binding.suggestionsGrid).toString(), "Acme Corp" in texts(search.binding.suggestionsGrid))
        // Five category tabs are expected once the suggestions load.
        assertEquals(5, allViews(search.binding.categoryTabs).filterIsInstance<StateToggleLayout>().size)
    }

    @Test
    fun aRenewalAfterTheThreeSecondWaitIsIgnoredAndTheExpiredScreenStays() {
        val navHost = start()
        AppKoin.getKoin().get<LinkClient>().authHeader = "Bearer " + jwt(expiresInSeconds = -60)
        tap((navHost.current() as IntroFragment).binding.primaryButton)
        pumpUntil { renew.isNotEmpty() }
        // A predicate that never holds just spends the bound of 3, letting the three-second
        // renewal wait end.
        pumpUntil(3) { false }

        val late = jwt()
        // A token handed over after the wait must be ignored.
        renew.single()(late)
        // Another bounded wait gives any request carrying the late token time to show up.
        pumpUntil(2) { false }
        // No request ever carries the late token.
        assertTrue(stub.requests.none { it.getHeader("Authorization") == "Bearer $late" })
        assertEquals(R.id.tokenExpiredFragment, navHost.destination)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun aTokenTheServerRejectsBeforeItsExpiryGoesToTheErrorScreenNotToRenewal() {
        val navHost = start()
        val token = jwt()
        // stub.expire makes the server refuse a token whose own exp has not passed, so the client
        // cannot tell from the token that it lapsed.
        stub.expire(token)
        // The refused token is installed directly on the client for the next request.
        AppKoin.getKoin().get<LinkClient>().authHeader = "Bearer $token"
        tap((navHost.current() as IntroFragment).binding.primaryButton)
        pumpUntil { errors.isNotEmpty() }
        navHost.awaitScreen(R.id.clientErrorFragment)
        // Exactly one error, of type GENERIC, is reported, and renewal is never offered.
        assertEquals(listOf(LinkError.Type.GENERIC), errors.map { it.errorType })
        assertTrue(renew.isEmpty())
    }
}

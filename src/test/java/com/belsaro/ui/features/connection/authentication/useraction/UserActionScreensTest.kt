/*
 * Drives the whole link flow in a Robolectric activity started by startLink against a LinkApiStub.
 * The login is sent with the stub's nextOutcome chosen so that connecting opens the MFA,
 * new-password or selection screen. Each test then types or taps on that screen, sets nextOutcome
 * again for the reply to its submission, and pumps until the nav host reaches the expected
 * destination. Finally it compares the request bodies the stub recorded for user-action
 * submissions. run keeps the activity controller so tearDown can hand it to endLink together with
 * the stub.
 */
package com.belsaro.ui.features.connection.authentication.useraction

import androidx.fragment.app.Fragment
import com.belsaro.BelsaroMainActivity
import com.belsaro.BelsaroStringIds
import com.belsaro.BelsaroStrings
import com.belsaro.R
import com.belsaro.clickShown
import com.belsaro.clickText
import com.belsaro.current
import com.belsaro.endLink
import com.belsaro.navHost
import com.belsaro.pumpUntil
import com.belsaro.startLink
import com.belsaro.stub.LinkApiStub
import com.belsaro.stub.LinkApiStub.Outcome
import com.belsaro.texts
import com.belsaro.ui.features.connection.awaitScreen
import com.belsaro.ui.features.connection.destination
import com.belsaro.ui.features.connection.loginTo
import com.belsaro.ui.features.connection.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController

/**
 * MFA, new password and selection, from BelsaroLink.start against the Link API stand-in: intro, search, the item,
 * its login form and Connect; the connecting screen opens the user's action that the account awaits.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserActionScreensTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own started stub.
     */
    private val stub = LinkApiStub().start()
    /**
     * Stays null until reach starts the activity; tearDown passes it to endLink either way.
     */
    private var run: ActivityController<BelsaroMainActivity>? = null

    @After
    fun tearDown() = endLink(run, stub)

    /** Logs in with the stand-in set to [outcome], and waits for the screen connecting opens at [destination]. */
    private fun reach(outcome: Outcome, destination: Int): Fragment {
        val navHost = startLink(stub).also { run = it }.navHost
        // Set just before loginTo, so the login is answered with this outcome.
        stub.nextOutcome = outcome
        loginTo(stub, navHost)
        return navHost.awaitScreen(destination)
    }

    private fun shown(screen: Fragment) = texts(screen.requireView())

    /**
     * Lists the bodies of requests whose path contains /user-actions/, in the order they were
     * recorded. Reading a clone leaves the recorded body readable for later calls.
     */
    private fun submitted() = stub.requests.filter { it.path!!.contains("/user-actions/") }.map { it.body.clone().readUtf8() }

    @Test
    fun `MFA takes a wrong code back to MFA with the server's error, then the right code connects`() {
        // Only this code is accepted, so the first attempt, "999999", is wrong.
        stub.mfaCode = "123456"
        val mfa = reach(Outcome.MFA, R.id.mfaView)
        assertTrue(shown(mfa).toString(), "Enter the code we sent to your phone" in shown(mfa))

        type(mfa, "999999")
        // nextOutcome is already CONNECTED, yet the wrong code is expected to bring MFA back with
        // an error, so the stub's code check decides before the outcome does.
        stub.nextOutcome = Outcome.CONNECTED
        clickText(mfa.requireView(), mfa.getString(R.string.mfa_continue))
        val navHost = run!!.navHost
        // The destination id is mfaView both before and after, so the wait also needs a different
        // fragment instance whose view exists.
        pumpUntil { navHost.current() !== mfa && navHost.destination == R.id.mfaView && navHost.current()?.view != null }
        val again = navHost.current()!!
        assertTrue(shown(again).toString(), "Wrong code, try again" in shown(again))

        type(again, "123456")
        clickText(again.requireView(), again.getString(R.string.mfa_continue))
        pumpUntil { navHost.destination == R.id.linkItemSuccessFragment }
        assertEquals(R.id.linkItemSuccessFragment, navHost.destination)
        // Both codes are sent, in order, each as its own submission.
        assertEquals(listOf("""{"mfa_token":"999999"}""", """{"mfa_token":"123456"}"""), submitted())
    }

    @Test
    fun `MFA's send another code sends the login again and a new code is asked for`() {
        val mfa = reach(Outcome.MFA, R.id.mfaView)
        val navHost = run!!.navHost
        clickText(mfa.requireView(), mfa.getString(R.string.al_text_resend))
        pumpUntil { navHost.current() !== mfa && navHost.destination == R.id.mfaView && navHost.current()?.view != null }

        // single fails the test unless exactly one PUT was sent. That request is the resend, and
        // it carries the login's username and password.
        val resent = stub.requests.single { it.method == "PUT" }
        assertTrue(resent.body.clone().readUtf8().let { "\"jo\"" in it && "\"secret\"" in it })
        assertEquals(R.id.mfaView, navHost.destination)
        // Asking for another code submits no user action.
        assertTrue(submitted().isEmpty())
    }

    @Test
    fun `new password sends the typed password, then connecting leads on`() {
        val screen = reach(Outcome.NEW_PASSWORD, R.id.newPasswordFragment)
        assertTrue(shown(screen).containsAll(listOf("New password", "Your password expired", "At least 8 characters")))

        type(screen, "n3w-Secret")
        stub.nextOutcome = Outcome.CONNECTED
        clickText(screen.requireView(), screen.getString(BelsaroStringIds.continueLabel))
        pumpUntil { run!!.navHost.destination == R.id.linkItemSuccessFragment }
        assertEquals(R.id.linkItemSuccessFragment, run!!.navHost.destination)
        assertEquals(listOf("""{"new_password":"n3w-Secret"}"""), submitted())
    }

    @Test
    fun `new password's Continue sends nothing while the field is empty`() {
        val screen = reach(Outcome.NEW_PASSWORD, R.id.newPasswordFragment)

        clickShown(screen.getString(BelsaroStringIds.continueLabel))
        // The wait is bounded by the 3 passed to pumpUntil, which gives a submission that should
        // not happen time to appear before the test checks that none did.
        pumpUntil(3) { submitted().isNotEmpty() }
        assertEquals(emptyList<String>(), submitted())
        assertEquals(R.id.newPasswordFragment, run!!.navHost.destination)
    }

    @Test
    fun `selection lists the options and sends the picked one, then connecting leads on`() {
        val screen = reach(Outcome.SELECTION, R.id.securityQuestionView)
        assertTrue(shown(screen).containsAll(listOf("Where should we send the code?", "Phone ending 1234", "j\u22c5\u22c5\u22c5@example.com")))

        clickText(screen.requireView(), "Phone ending 1234")
        // Picking an option leads to MFA next, not straight to the connected state.
        stub.nextOutcome = Outcome.MFA
        clickText(screen.requireView(), screen.getString(BelsaroStrings.continueLabel))
        pumpUntil { run!!.navHost.destination == R.id.mfaView }
        assertEquals(R.id.mfaView, run!!.navHost.destination)
        // The option's value "phone" is sent, not its label.
        assertEquals(listOf("""{"value":"phone"}"""), submitted())
    }
}

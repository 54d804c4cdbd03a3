/*
 * Runs the SDK under Robolectric against LinkApiStub, from start through intro and search to an
 * item's login form. Tests then type into the BelsaroTextField views, tap Connect, and check both
 * the screen reached and the account-creation POST body the stub recorded. connectGoesToConnecting
 * pauses the clock and holds the stub's answer until the connecting screen starts, using the
 * ConnectionRun helpers. It then waits for onAccountCreated to fill created. The tests cover
 * masked password input, an item whose two login methods are chosen in search or through the
 * method pill, refusal of a short value, login help and its identity check, and the country list's
 * filter. The window size fixed in @Config is what the layouts are measured against.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.os.Looper
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.belsaro.BelsaroMainActivity
import com.belsaro.BelsaroStringIds
import com.belsaro.LinkConfig
import com.belsaro.R
import com.belsaro.allViews
import com.belsaro.clickShown
import com.belsaro.clickText
import com.belsaro.current
import com.belsaro.pickInSearch
import com.belsaro.data.network.jwt
import com.belsaro.endLink
import com.belsaro.navHost
import com.belsaro.pumpUntil
import com.belsaro.startLink
import com.belsaro.tap
import com.belsaro.texts
import com.belsaro.windows
import com.belsaro.stub.LinkApiStub
import com.belsaro.ui.components.BelsaroTextField
import com.belsaro.ui.features.connection.answerOnceConnectingStarts
import com.belsaro.ui.features.connection.clockOnlyAsTheTestWaits
import com.belsaro.ui.features.intro.IntroFragment
import com.belsaro.ui.features.search.SearchFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The login form reached from BelsaroLink.start through intro and search, against the Link API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginJobsTest {

    /**
     * One running stub per test instance, ended in tearDown.
     */
    private val stub = LinkApiStub().start()
    private var run: ActivityController<BelsaroMainActivity>? = null
    /**
     * Holds the item id from each onAccountCreated call, which tests wait on and compare.
     */
    private val created = mutableListOf<String>()

    @After
    fun tearDown() = endLink(run, stub)

    /**
     * Views come back in the order allViews yields them, and the tests destructure the form's
     * fields by that order.
     */
    private inline fun <reified T : View> views(view: View): List<T> = allViews(view).filterIsInstance<T>()

    private fun start(): NavHostFragment =
        startLink(stub, LinkConfig(userToken = jwt(), sandbox = true).apply { onAccountCreated = { created += it.itemId } })
            .also { run = it }.navHost

    /** Start → intro → Continue → search → [query] typed and the row named [name] tapped in the results. */
    private fun startAndPick(query: String, name: String): Pair<NavHostFragment, SearchFragment> {
        val navHost = start()
        tap((navHost.current() as IntroFragment).binding.primaryButton)
        pumpUntil { navHost.current() is SearchFragment && navHost.current()!!.view != null }
        val search = navHost.current() as SearchFragment
        pickInSearch(search, query, name)
        return navHost to search
    }

    /**
     * Waiting for a text field as well as the fragment lets callers take the fields at once.
     */
    private fun awaitLogin(navHost: NavHostFragment): LinkItemLoginFragment {
        pumpUntil { navHost.current() is LinkItemLoginFragment && views<BelsaroTextField>(navHost.current()!!.requireView()).isNotEmpty() }
        return navHost.current() as LinkItemLoginFragment
    }

    private fun openLogin(): Pair<NavHostFragment, LinkItemLoginFragment> {
        val (navHost, _) = startAndPick("acme", "Acme Corp")
        return navHost to awaitLogin(navHost)
    }

    /** The stand-in answers once the connecting screen has started, and the clock moves only as the test waits (as in ConnectionRun). */
    private fun answerOnceConnecting(navHost: NavHostFragment) {
        clockOnlyAsTheTestWaits()
        answerOnceConnectingStarts(stub, navHost)
    }

    /**
     * The gate and clock pause must come before Connect. created fills only once the stub answers
     * the creation, after the connecting screen has started.
     */
    private fun connectGoesToConnecting(navHost: NavHostFragment) {
        answerOnceConnecting(navHost)
        clickShown(navHost.requireContext().getString(R.string.loginConnect))
        pumpUntil { created.isNotEmpty() }
        assertConnecting(navHost)
    }

    /** The connection has started: the connecting screen shows, or the success it leads to once the stand-in connects. */
    private fun assertConnecting(navHost: NavHostFragment) = assertTrue(navHost.navController.currentDestination?.id in
        setOf(R.id.linkItemConnectingFragment, R.id.linkItemSuccessFragment))

    /**
     * single fails the test unless exactly one account-creation POST was made; its body is read as
     * UTF-8.
     */
    private fun postedAccount(): String =
        stub.requests.single { it.method == "POST" && it.requestUrl!!.encodedPath == "/link/v2/accounts" }.body.readUtf8()

    private fun type(field: BelsaroTextField, text: String) {
        views<EditText>(field).single().setText(text)
        // Idling lets whatever the text change posts to the main looper run before the test goes
        // on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun filledLoginFormIsSubmittedToTheLinkApiAndGoesToConnecting() {
        val (navHost, login) = openLogin()
        assertEquals(R.id.authenticationView, navHost.navController.currentDestination?.id)
        val (username, password) = views<BelsaroTextField>(login.requireView())
        // the password field is a text field whose value is masked
        val secret = views<EditText>(password).single()
        // The masked field stays a plain text class, not a number or other class.
        assertEquals(InputType.TYPE_CLASS_TEXT, secret.inputType and InputType.TYPE_MASK_CLASS)
        assertTrue(secret.transformationMethod is PasswordTransformationMethod)
        type(username, "jo")
        type(password, "secret")

        connectGoesToConnecting(navHost)

        val body = postedAccount()
        // The quoted forms match whole JSON string values rather than substrings; the body doubles
        // as the failure message.
        assertTrue(body, body.contains("\"jo\"") && body.contains("\"secret\"") && body.contains("item-acme"))
        assertEquals(listOf("item-acme"), created)
    }

    @Test
    fun anItemWithTwoLoginMethodsAsksForOneInSearchAndLogsInWithIt() {
        // An item with two login methods stays on search and asks which method to use.
        val (navHost, _) = startAndPick("ridely", "Ridely Driver")
        assertEquals(R.id.searchFragment, navHost.navController.currentDestination?.id)
        // The method choice shows in a window of its own, so every window's texts are searched.
        pumpUntil(10) { windows().flatMap { texts(it) }.contains("Driver ID") }
        assertTrue(windows().flatMap { texts(it) }.contains("Driver ID"))
        clickShown("Email")
        val login = awaitLogin(navHost)
        val (email, password) = views<BelsaroTextField>(login.requireView())
        // Picking Email gives the form an email field and a password field, in that order.
        assertEquals(listOf("Email", "Password"), listOf(email.hint, password.hint))
        type(email, "jo@example.com")
        type(password, "secret")

        connectGoesToConnecting(navHost)

        val body = postedAccount()
        assertTrue(body, body.contains("jo@example.com") && body.contains("item-ridely"))
        assertEquals(listOf("item-ridely"), created)
    }

    @Test
    fun theSameLoginMethodPickedAgainKeepsWhatWasTyped() {
        val (navHost, _) = startAndPick("ridely", "Ridely Driver")
        clickShown("Driver ID")
        val login = awaitLogin(navHost)
        val (driverId, password) = views<BelsaroTextField>(login.requireView())
        type(driverId, "jo")
        type(password, "secret")
        // the method pill opens the sheet, whose own window holds its rows
        clickShown("Driver ID")
        // Picking the same method again must not rebuild the form empty.
        clickText(windows().last(), "Driver ID")

        connectGoesToConnecting(navHost)

        val body = postedAccount()
        // The values typed before the re-pick are still the ones submitted.
        assertTrue(body, body.contains("\"jo\"") && body.contains("\"secret\"") && body.contains("item-ridely"))
    }

    @Test
    fun aShortValueIsRefusedWithItsMessageAndConnectStaysOff() {
        val (_, login) = openLogin()
        val (username, _) = views<BelsaroTextField>(login.requireView())
        val input = views<EditText>(username).single()
        // One character is below the length the form accepts.
        type(username, "j")
        // Focusing the field and then leaving it is what shows a field's error.
        input.requestFocus()
        input.clearFocus()
        shadowOf(Looper.getMainLooper()).idle()

        // The refusal text shown on the field is the fieldTooShort string.
        assertEquals(login.getString(BelsaroStringIds.fieldTooShort), username.errorText)
        clickShown(login.getString(R.string.loginConnect))
        // Two seconds give a wrongly enabled Connect time to navigate or send a request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(R.id.authenticationView, login.findNavController().currentDestination?.id)
        assertTrue(stub.requests.none { it.method == "POST" && it.requestUrl!!.encodedPath == "/link/v2/accounts" })
    }

    @Test
    fun loginHelpOffersTheRecoveryLinksAndTheMethodPillSwitchesTheForm() {
        val (navHost, _) = startAndPick("ridely", "Ridely Driver")
        clickShown("Driver ID")
        val login = awaitLogin(navHost)
        // Choosing Driver ID in search makes it the form's first field.
        assertEquals("Driver ID", views<BelsaroTextField>(login.requireView()).first().hint)

        clickShown(login.getString(R.string.login_help_button))
        clickShown(login.getString(R.string.login_help_reset_password))
        // The browser opens from the SDK's first application context, which an earlier test may
        // have set: the click is read from its analytics event, which carries the URL opened.
        pumpUntil { stub.analyticsEvents.any { it.second.toString().contains("help.ridely.example/password") } }
        // Both the event name and the opened URL must appear in the same analytics event.
        assertTrue(stub.analyticsEvents.any { (_, e) -> e.toString().let { it.contains("Reset Password Clicked") && it.contains("help.ridely.example/password") } })

        clickShown("Driver ID")
        // The method pill reopens the choice, and picking Email swaps the form's first field.
        clickShown("Email")
        pumpUntil { views<BelsaroTextField>(login.requireView()).first().hint == "Email" }
        assertEquals("Email", views<BelsaroTextField>(login.requireView()).first().hint)
    }

    @Test
    fun loginHelpLeadsToTheIdentityCheckWhoseAnswersStartTheConnection() {
        val (navHost, login) = openLogin()
        clickShown(login.getString(R.string.login_help_button))
        // Login help on Acme leads to the identity check screen instead of recovery links.
        pumpUntil { navHost.current() is UserVerificationFragment && views<BelsaroTextField>(navHost.current()!!.requireView()).isNotEmpty() }
        val verification = navHost.current() as UserVerificationFragment
        // The identity check asks for a single email field.
        val email = views<BelsaroTextField>(verification.requireView()).single()
        assertEquals("Email", email.hint)
        type(email, "jo@example.com")

        // As with Connect, the stub's answer is held until the connecting screen starts.
        answerOnceConnecting(navHost)
        clickShown(verification.getString(BelsaroStringIds.connect))
        pumpUntil { created.isNotEmpty() }

        val body = postedAccount()
        // The posted body carries the email, the item and the login_help marker.
        assertTrue(body, body.contains("jo@example.com") && body.contains("login_help") && body.contains("item-acme"))
        assertConnecting(navHost)
    }

    @Test
    fun thePhoneFieldsCountryListFiltersFromTheFirstKeystroke() {
        val (navHost, login) = openLogin()
        // what a phone field's country flag runs
        LinkItemLoginNavigator(login)()
        pumpUntil { navHost.current() is CountryListFragment && navHost.current()!!.view != null }
        val list = navHost.current()!!.requireView()
        val field = list.findViewById<EditText>(R.id.searchEditText)
        // The whole word is set at once, and both the field and the list must reflect it.
        field.setText("Canada")
        shadowOf(Looper.getMainLooper()).idle()
        // The field keeps the text, so the list's filtering does not clear what was typed.
        assertEquals("Canada", field.text.toString())
        val rows = texts(list.findViewById(R.id.countryRecyclerView))
        // Filtering keeps Canada and drops other countries such as the United States.
        assertTrue(rows.toString(), "Canada" in rows && "United States" !in rows)
    }
}

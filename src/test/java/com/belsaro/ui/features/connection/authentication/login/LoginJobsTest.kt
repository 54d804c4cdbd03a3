package com.belsaro.ui.features.connection.authentication.login

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.belsaro.BelsaroLink
import com.belsaro.BelsaroMainActivity
import com.belsaro.BelsaroStringIds
import com.belsaro.LinkConfig
import com.belsaro.R
import com.belsaro.stub.ErrorReportsStandIn
import com.belsaro.stub.LinkApiStub
import com.belsaro.ui.components.BelsaroTextField
import com.belsaro.ui.features.intro.IntroFragment
import com.belsaro.ui.features.search.SearchFragment
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.util.Base64

/** The login form reached from BelsaroLink.start through intro and search, against the Link API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginJobsTest {

    private val stub = LinkApiStub().start()
    private var opened: ActivityController<BelsaroMainActivity>? = null
    private val created = mutableListOf<String>()

    init {
        System.setProperty("robolectric.createActivityContexts", "true")
        System.setProperty("belsaro.analytics.url", "${stub.url}/")
    }

    @After
    fun tearDown() {
        opened?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        BelsaroLink.close()
        shadowOf(Looper.getMainLooper()).idle()
        stub.stop()
    }

    private fun userToken(): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val exp = System.currentTimeMillis() / 1000 + 3600
        return enc.encodeToString("""{"alg":"none"}""".toByteArray()) + "." +
            enc.encodeToString("""{"client_id":"c","user_id":"u","exp":$exp}""".toByteArray()) + "."
    }

    private fun pumpUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun NavHostFragment.current() = childFragmentManager.primaryNavigationFragment

    private fun tap(view: View) {
        val t = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified T : View> views(view: View): List<T> = all(view).filterIsInstance<T>()

    /** Start → intro → Continue → search → the item named [query] tapped in the results. */
    private fun start(): NavHostFragment {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val config = LinkConfig(userToken = userToken(), sandbox = true).apply {
            apiHost = "${stub.url}/"
            onAccountCreated = { created += it.itemId }
        }
        BelsaroLink.start(host, config)
        ErrorReportsStandIn().install()
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(BelsaroMainActivity::class.java, intent).also { opened = it }.setup().get()
        pumpUntil { activity.findViewById<View>(R.id.progressBar)?.visibility != View.VISIBLE }
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    private fun pickInSearch(query: String): Pair<NavHostFragment, SearchFragment> {
        val navHost = start()
        tap((navHost.current() as IntroFragment).binding.primaryButton)
        pumpUntil { navHost.current() is SearchFragment && navHost.current()!!.view != null }
        val search = navHost.current() as SearchFragment
        search.viewLifecycleOwner.lifecycleScope.launch { search.searchViewModel.updateQuery(query, null) }
        pumpUntil { search.searchViewModel.resultsFlow.value.isNotEmpty() }
        search.onLinkItemClicked(search.searchViewModel.resultsFlow.value.first())
        shadowOf(Looper.getMainLooper()).idle()
        return navHost to search
    }

    private fun awaitLogin(navHost: NavHostFragment): LinkItemLoginFragment {
        pumpUntil { navHost.current() is LinkItemLoginFragment && views<BelsaroTextField>(navHost.current()!!.requireView()).isNotEmpty() }
        return navHost.current() as LinkItemLoginFragment
    }

    private fun openLogin(query: String): Pair<NavHostFragment, LinkItemLoginFragment> {
        val (navHost, _) = pickInSearch(query)
        return navHost to awaitLogin(navHost)
    }

    /** The views of every window (sheets open in windows of their own). */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    private fun connectGoesToConnecting(navHost: NavHostFragment) {
        click(navHost.requireContext().getString(R.string.loginConnect))
        pumpUntil { created.isNotEmpty() }
        assertConnecting(navHost)
    }

    /** The connection has started: the connecting screen shows, or the success it leads to once the stand-in connects. */
    private fun assertConnecting(navHost: NavHostFragment) = assertTrue(navHost.navController.currentDestination?.id in
        setOf(R.id.linkItemConnectingFragment, R.id.linkItemSuccessFragment))

    private fun postedAccount(): String =
        stub.requests.single { it.method == "POST" && it.requestUrl!!.encodedPath == "/link/v2/accounts" }.body.readUtf8()

    private fun type(field: BelsaroTextField, text: String) {
        views<EditText>(field).single().setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The clickable Compose node (in any window) whose text is [text], with the view that draws it. */
    private fun composeNode(text: String): Pair<View, SemanticsNode> =
        windows().flatMap { all(it) }.filterIsInstance<ViewRootForTest>()
            .flatMap { root -> nodes(root.semanticsOwner.unmergedRootSemanticsNode).map { root.view to it } }
            .first { (_, n) ->
                n.config.getOrNull(SemanticsActions.OnClick) != null &&
                    nodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            }

    /**
     * A finger down and up at the centre of the node of [text], on the Compose view that draws it.
     * A modal sheet does not slide into the window under Robolectric: its rows are clicked the way
     * an accessibility service does, by the node's click action.
     */
    private fun click(text: String) {
        val (view, node) = composeNode(text)
        val centre = node.boundsInRoot.center
        if (centre.y > view.height) {
            node.config[SemanticsActions.OnClick].action!!.invoke()
        } else {
            val t = android.os.SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, centre.x, centre.y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun filledLoginFormIsSubmittedToTheLinkApiAndGoesToConnecting() {
        val (navHost, login) = openLogin("acme")
        assertEquals(R.id.authenticationView, navHost.navController.currentDestination?.id)
        val (username, password) = views<BelsaroTextField>(login.requireView())
        type(username, "jo")
        type(password, "secret")

        connectGoesToConnecting(navHost)

        val body = postedAccount()
        assertTrue(body, body.contains("\"jo\"") && body.contains("\"secret\"") && body.contains("item-acme"))
        assertEquals(listOf("item-acme"), created)
    }

    @Test
    fun anItemWithTwoLoginMethodsAsksForOneInSearchAndLogsInWithIt() {
        val (navHost, _) = pickInSearch("ridely")
        assertEquals(R.id.searchFragment, navHost.navController.currentDestination?.id)
        composeNode("Driver ID")
        click("Email")
        val login = awaitLogin(navHost)
        val (email, password) = views<BelsaroTextField>(login.requireView())
        assertEquals(listOf("Email", "Password"), listOf(email.hint, password.hint))
        type(email, "jo@example.com")
        type(password, "secret")

        connectGoesToConnecting(navHost)

        val body = postedAccount()
        assertTrue(body, body.contains("jo@example.com") && body.contains("item-ridely"))
        assertEquals(listOf("item-ridely"), created)
    }

    @Test
    fun aShortValueIsRefusedWithItsMessageAndConnectStaysOff() {
        val (_, login) = openLogin("acme")
        val (username, _) = views<BelsaroTextField>(login.requireView())
        val input = views<EditText>(username).single()
        type(username, "j")
        input.requestFocus()
        input.clearFocus()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(login.getString(BelsaroStringIds.fieldTooShort), username.errorText)
        click(login.getString(R.string.loginConnect))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(R.id.authenticationView, login.findNavController().currentDestination?.id)
        assertTrue(stub.requests.none { it.method == "POST" && it.requestUrl!!.encodedPath == "/link/v2/accounts" })
    }

    @Test
    fun loginHelpOffersTheRecoveryLinksAndTheMethodPillSwitchesTheForm() {
        val (navHost, _) = pickInSearch("ridely")
        click("Driver ID")
        val login = awaitLogin(navHost)
        assertEquals("Driver ID", views<BelsaroTextField>(login.requireView()).first().hint)

        click(login.getString(R.string.login_help_button))
        click(login.getString(R.string.login_help_reset_password))
        // The browser opens from the SDK's first application context, which an earlier test may
        // have set: the click is read from its analytics event, which carries the URL opened.
        pumpUntil { stub.analyticsEvents.any { it.second.toString().contains("help.ridely.example/password") } }
        assertTrue(stub.analyticsEvents.any { (_, e) -> e.toString().let { it.contains("Reset Password Clicked") && it.contains("help.ridely.example/password") } })

        click("Driver ID")
        click("Email")
        pumpUntil { views<BelsaroTextField>(login.requireView()).first().hint == "Email" }
        assertEquals("Email", views<BelsaroTextField>(login.requireView()).first().hint)
    }

    @Test
    fun loginHelpLeadsToTheIdentityCheckWhoseAnswersStartTheConnection() {
        val (navHost, login) = openLogin("acme")
        click(login.getString(R.string.login_help_button))
        pumpUntil { navHost.current() is UserVerificationFragment && views<BelsaroTextField>(navHost.current()!!.requireView()).isNotEmpty() }
        val verification = navHost.current() as UserVerificationFragment
        val email = views<BelsaroTextField>(verification.requireView()).single()
        assertEquals("Email", email.hint)
        type(email, "jo@example.com")

        click(verification.getString(BelsaroStringIds.connect))
        pumpUntil { created.isNotEmpty() }

        val body = postedAccount()
        assertTrue(body, body.contains("jo@example.com") && body.contains("login_help") && body.contains("item-acme"))
        assertConnecting(navHost)
    }
}

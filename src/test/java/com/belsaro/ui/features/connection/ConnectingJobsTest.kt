package com.belsaro.ui.features.connection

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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.belsaro.AccountData
import com.belsaro.BelsaroLink
import com.belsaro.BelsaroMainActivity
import com.belsaro.LinkConfig
import com.belsaro.R
import com.belsaro.data.network.LinkClient
import com.belsaro.di.AppKoin
import com.belsaro.stub.ErrorReportsStandIn
import com.belsaro.stub.LinkApiStub
import com.belsaro.ui.features.intro.IntroFragment
import com.belsaro.ui.features.search.SearchFragment
import com.belsaro.ui.components.BelsaroTextField
import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment
import com.belsaro.ui.features.connection.connecting.LinkItemConnectingFragment
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.Base64
import java.util.concurrent.CountDownLatch

/**
 * Connecting and where it leads (success, error), and the expired-token screen, each reached from
 * BelsaroLink.start against the Link API stand-in, through search and the item's login form.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConnectingJobsTest {

    private val stub = LinkApiStub().start()
    private var opened: ActivityController<BelsaroMainActivity>? = null
    private val connected = mutableListOf<AccountData>()
    private val created = mutableListOf<AccountData>()
    private var closed = 0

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

    private fun userToken(lifetimeSeconds: Long = 3600): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val exp = System.currentTimeMillis() / 1000 + lifetimeSeconds
        return enc.encodeToString("""{"alg":"none"}""".toByteArray()) + "." +
            enc.encodeToString("""{"client_id":"c","user_id":"u","exp":$exp}""".toByteArray()) + "."
    }

    private fun pumpUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun NavHostFragment.current() = childFragmentManager.primaryNavigationFragment
    private val NavHostFragment.destination get() = navController.currentDestination?.id

    private fun start(config: LinkConfig): NavHostFragment {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BelsaroLink.start(host, config.apply {
            apiHost = "${stub.url}/"
            onAccountConnected = { connected += it }
            onAccountCreated = { created += it }
            onClose = { closed++ }
        })
        ErrorReportsStandIn().install()
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(BelsaroMainActivity::class.java, intent).also { opened = it }.setup().get()
        pumpUntil { activity.findViewById<View>(R.id.progressBar)?.visibility != View.VISIBLE }
        return (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).also {
            // Screens of other areas that are not in the build yet (login) come up as plain fragments.
            it.childFragmentManager.fragmentFactory = object : FragmentFactory() {
                override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                    runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
            }
        }
    }

    private fun tap(view: View) {
        val x = view.width / 2f
        val y = view.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun continueToSearch(navHost: NavHostFragment): SearchFragment {
        tap((navHost.current() as IntroFragment).binding.primaryButton)
        pumpUntil { navHost.current() is SearchFragment && navHost.current()!!.view != null }
        return navHost.current() as SearchFragment
    }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** Clicks the Compose node of [fragment] that shows [text]. */
    private fun click(fragment: Fragment, text: String) {
        val root = all(fragment.requireView()).filterIsInstance<ViewRootForTest>().single()
        nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Search, pick the item, fill its login form and tap Connect. */
    private fun loginTo(navHost: NavHostFragment, query: String) {
        val search = continueToSearch(navHost)
        search.viewLifecycleOwner.lifecycleScope.launch { search.searchViewModel.updateQuery(query, null) }
        pumpUntil { search.searchViewModel.resultsFlow.value.isNotEmpty() }
        search.onLinkItemClicked(search.searchViewModel.resultsFlow.value.first())
        pumpUntil { navHost.current() is LinkItemLoginFragment && all(navHost.current()!!.requireView()).any { it is BelsaroTextField } }
        val login = navHost.current() as LinkItemLoginFragment
        all(login.requireView()).filterIsInstance<BelsaroTextField>().zip(listOf("jo", "secret")) { field, text ->
            all(field).filterIsInstance<EditText>().single().setText(text)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The connecting screen takes the account it finds when it starts observing for a stale one and drops it, so the
        // stand-in answers the account creation once that screen has started (as a server slower than the screen does).
        val gate = CountDownLatch(1).also { stub.accountCreationGate = it }
        navHost.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) { if (f is LinkItemConnectingFragment) gate.countDown() }
        }, false)
        click(login, login.getString(R.string.loginConnect))
    }

    @Test
    fun aConnectedAccountLeadsFromConnectingToSuccess() {
        val navHost = start(LinkConfig(userToken = userToken(), sandbox = true))
        stub.nextOutcome = LinkApiStub.Outcome.CONNECTED
        loginTo(navHost, "globex")

        pumpUntil { navHost.destination == R.id.linkItemSuccessFragment }
        assertEquals(R.id.linkItemSuccessFragment, navHost.destination)
        assertEquals(R.id.linkItemConnectingFragment, navHost.navController.previousBackStackEntry?.destination?.id)
        assertEquals(1, created.size)
        assertEquals(listOf(created.single().accountId), connected.map { it.accountId })

        // Done (the customization's exit title) closes the flow through onClose.
        click(navHost.current()!!, "Exit")
        assertEquals(1, closed)
        assertTrue(navHost.requireActivity().isFinishing)
    }

    @Test
    fun aFailedConnectionLeadsFromConnectingToTheErrorScreen() {
        val navHost = start(LinkConfig(userToken = userToken(), sandbox = true))
        stub.nextOutcome = LinkApiStub.Outcome.FAILED
        stub.failedErrorCode = "system_error"
        loginTo(navHost, "globex")

        pumpUntil { navHost.destination == R.id.connectionErrorFragment }
        assertEquals(R.id.connectionErrorFragment, navHost.destination)
        assertTrue(connected.isEmpty())
    }

    @Test
    fun anExpiredTokenOpensTheExpiredScreenAndTheRenewedTokenCarriesOn() {
        val renew = mutableListOf<(String) -> Unit>()
        val navHost = start(LinkConfig(userToken = userToken(), sandbox = true).apply { onTokenExpired = { renew += it } })
        // The session's token lapses (its exp has passed): the next request gets the stand-in's 401.
        AppKoin.getKoin().get<LinkClient>().authHeader = "Bearer " + userToken(lifetimeSeconds = -60)
        tap((navHost.current() as IntroFragment).binding.primaryButton)
        pumpUntil { renew.isNotEmpty() }
        assertEquals(R.id.tokenExpiredFragment, navHost.destination)
        assertEquals(1, renew.size)

        val newToken = userToken()
        val before = stub.requests.size
        renew.single()(newToken)
        val renewed = { stub.requests.drop(before).any { it.getHeader("Authorization") == "Bearer $newToken" } }
        pumpUntil { navHost.destination == R.id.INTRO_FLOW && renewed() }
        assertEquals(R.id.INTRO_FLOW, navHost.destination)
        assertTrue(renewed())
    }
}

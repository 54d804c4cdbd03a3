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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.belsaro.BelsaroLink
import com.belsaro.BelsaroMainActivity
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
import java.time.Duration
import java.util.Base64

/** The login form reached from BelsaroLink.start through intro and search, against the Link API stand-in. */
@RunWith(RobolectricTestRunner::class)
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

    /** Start → intro → Continue → search → the item named [query] → its login form. */
    private fun openLogin(query: String): Pair<NavHostFragment, LinkItemLoginFragment> {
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
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        tap((navHost.current() as IntroFragment).binding.primaryButton)
        pumpUntil { navHost.current() is SearchFragment && navHost.current()!!.view != null }
        val search = navHost.current() as SearchFragment
        search.viewLifecycleOwner.lifecycleScope.launch { search.searchViewModel.updateQuery(query, null) }
        pumpUntil { search.searchViewModel.resultsFlow.value.isNotEmpty() }
        search.onLinkItemClicked(search.searchViewModel.resultsFlow.value.first())
        pumpUntil { navHost.current() is LinkItemLoginFragment && views<BelsaroTextField>(navHost.current()!!.requireView()).isNotEmpty() }
        return navHost to navHost.current() as LinkItemLoginFragment
    }

    private fun type(field: BelsaroTextField, text: String) {
        views<EditText>(field).single().setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The clickable Compose node whose text is [text], in the login's top Compose view. */
    private fun composeNode(login: LinkItemLoginFragment, text: String): SemanticsNode {
        val root = all(login.binding.topComposeView).filterIsInstance<ViewRootForTest>().single()
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        }
    }

    private fun click(login: LinkItemLoginFragment, text: String) {
        composeNode(login, text).config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun filledLoginFormIsSubmittedToTheLinkApiAndGoesToConnecting() {
        val (navHost, login) = openLogin("acme")
        assertEquals(R.id.authenticationView, navHost.navController.currentDestination?.id)
        val (username, password) = views<BelsaroTextField>(login.requireView())
        type(username, "jo")
        type(password, "secret")

        // The connecting screen is another area's: while it is not in the build, a plain fragment
        // takes its place, so the destination the login chose can be read.
        navHost.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
        }
        click(login, login.getString(R.string.loginConnect))
        pumpUntil { created.isNotEmpty() }

        val post = stub.requests.single { it.method == "POST" && it.requestUrl!!.encodedPath == "/link/v2/accounts" }
        val body = post.body.readUtf8()
        assertTrue(body, body.contains("\"jo\"") && body.contains("\"secret\"") && body.contains("item-acme"))
        assertEquals(listOf("item-acme"), created)
        assertEquals(R.id.linkItemConnectingFragment, navHost.navController.currentDestination?.id)
    }
}

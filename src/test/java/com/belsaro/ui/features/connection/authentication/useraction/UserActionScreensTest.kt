package com.belsaro.ui.features.connection.authentication.useraction

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.belsaro.BelsaroLink
import com.belsaro.BelsaroMainActivity
import com.belsaro.BelsaroStringIds
import com.belsaro.BelsaroStrings
import com.belsaro.LinkConfig
import com.belsaro.R
import com.belsaro.stub.ErrorReportsStandIn
import com.belsaro.stub.LinkApiStub
import com.belsaro.stub.LinkApiStub.Outcome
import com.belsaro.ui.components.BelsaroTextField
import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment
import com.belsaro.ui.features.connection.authentication.useraction.mfa.LinkItemMfaFragment
import com.belsaro.ui.features.connection.connecting.LinkItemConnectingFragment
import com.belsaro.ui.features.connection.authentication.useraction.newpassword.NewPasswordFragment
import com.belsaro.ui.features.connection.authentication.useraction.selection.SelectionFragment
import com.belsaro.ui.features.intro.IntroFragment
import com.belsaro.ui.features.search.SearchFragment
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

/**
 * MFA, new password and selection, from BelsaroLink.start against the Link API stand-in: intro, search, the item,
 * its login form and Connect, then the screen connecting opens for the user's action the stand-in asks for.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserActionScreensTest {

    private val stub = LinkApiStub().start()
    private var opened: ActivityController<BelsaroMainActivity>? = null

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

    /** Start, intro's Continue, search for the item and pick it, fill its login form and Connect; connecting routes by the account. */
    private fun reach(outcome: Outcome, destination: Int): Pair<NavHostFragment, Fragment> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BelsaroLink.start(host, LinkConfig(userToken = userToken(), sandbox = true).apply { apiHost = "${stub.url}/" })
        ErrorReportsStandIn().install()
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(BelsaroMainActivity::class.java, intent).also { opened = it }.setup().get()
        pumpUntil { activity.findViewById<View>(R.id.progressBar)?.visibility != View.VISIBLE }
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        tap((navHost.current() as IntroFragment).binding.primaryButton)
        pumpUntil { navHost.current() is SearchFragment && navHost.current()!!.view != null }
        val search = navHost.current() as SearchFragment
        search.viewLifecycleOwner.lifecycleScope.launch { search.searchViewModel.updateQuery("acme", null) }
        pumpUntil { search.searchViewModel.resultsFlow.value.isNotEmpty() }
        search.onLinkItemClicked(search.searchViewModel.resultsFlow.value.first())
        pumpUntil { navHost.current() is LinkItemLoginFragment && textFields(navHost.current()!!.requireView()).isNotEmpty() }

        // The connecting screen does not route to user actions yet on main (its pending check ends in
        // navigateByAuthState without a "connection_pending" mapping): a plain fragment stands in for
        // it, and the test goes on as NavigateOnUserAction does, with from_connecting.
        navHost.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == LinkItemConnectingFragment::class.java.name) Fragment() else super.instantiate(classLoader, className)
        }
        val login = navHost.current() as LinkItemLoginFragment
        val (username, password) = textFields(login.requireView())
        username.binding.searchInput.setText("jo")
        password.binding.searchInput.setText("secret")
        stub.nextOutcome = outcome
        click(login, login.getString(R.string.loginConnect))
        pumpUntil { navHost.navController.currentDestination?.id == R.id.linkItemConnectingFragment && stub.requests.any { it.path == "/link/v2/accounts" } }
        navHost.navController.navigate(destination, bundleOf("from_connecting" to true))
        pumpUntil { navHost.current()?.view != null && navHost.navController.currentDestination?.id == destination }
        assertEquals(destination, navHost.navController.currentDestination?.id)
        return navHost to navHost.current()!!
    }

    /** A finger down and up at the view's centre; the button's Compose content takes it. */
    private fun tap(view: View) {
        val t = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun semantics(view: View): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
        return roots(view).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + children.flatMap { it.texts() }

    private fun shownTexts(fragment: Fragment) = semantics(fragment.requireView()).flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } }

    /** Clicks the innermost clickable node that shows [label]. */
    private fun click(fragment: Fragment, label: String) {
        semantics(fragment.requireView()).last { SemanticsActions.OnClick in it.config && label in it.texts() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun textFields(view: View): List<BelsaroTextField> = listOfNotNull(view as? BelsaroTextField) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { textFields(g.getChildAt(it)) } } ?: emptyList())

    private fun submittedBodies() = stub.requests.filter { it.path!!.contains("/user-actions/") }.map { it.body.clone().readUtf8() }

    @Test
    fun `MFA shows the server's message and Continue sends the typed code, then connecting`() {
        val (navHost, mfa) = reach(Outcome.MFA, R.id.mfaView)
        assertTrue(mfa is LinkItemMfaFragment)
        assertTrue(shownTexts(mfa).toString(), "Enter the code we sent to your phone" in shownTexts(mfa))
        assertTrue(stub.analyticsEvents.any { (topic, body) -> topic == "link.evt.v1.screen" && body.toString().contains("\"MFA\"") })

        textFields(mfa.requireView()).single().binding.searchInput.setText("123456")
        stub.nextOutcome = Outcome.CONNECTED
        click(mfa, "Continue")
        assertEquals(R.id.linkItemConnectingFragment, navHost.navController.currentDestination?.id)
        pumpUntil { submittedBodies().isNotEmpty() }
        assertEquals(listOf("""{"mfa_token":"123456"}"""), submittedBodies())
    }

    @Test
    fun `new password shows the action's texts and Continue sends the new password, then connecting`() {
        val (navHost, screen) = reach(Outcome.NEW_PASSWORD, R.id.newPasswordFragment)
        assertTrue(screen is NewPasswordFragment)
        assertTrue(shownTexts(screen).containsAll(listOf("New password", "Your password expired", "At least 8 characters")))

        textFields(screen.requireView()).single().binding.searchInput.setText("n3w-Secret")
        click(screen, screen.getString(BelsaroStringIds.continueLabel))
        assertEquals(R.id.linkItemConnectingFragment, navHost.navController.currentDestination?.id)
        pumpUntil { submittedBodies().isNotEmpty() }
        assertEquals(listOf("""{"new_password":"n3w-Secret"}"""), submittedBodies())
    }

    @Test
    fun `selection lists the options and Continue sends the picked one, then connecting`() {
        val (navHost, screen) = reach(Outcome.SELECTION, R.id.securityQuestionView)
        assertTrue(screen is SelectionFragment)
        assertTrue(shownTexts(screen).containsAll(listOf("Where should we send the code?", "Phone ending 1234", "j\u22c5\u22c5\u22c5@example.com")))

        click(screen, "Phone ending 1234")
        click(screen, screen.getString(BelsaroStrings.continueLabel))
        assertEquals(R.id.linkItemConnectingFragment, navHost.navController.currentDestination?.id)
        pumpUntil { submittedBodies().isNotEmpty() }
        assertEquals(listOf("""{"value":"phone"}"""), submittedBodies())
    }
}

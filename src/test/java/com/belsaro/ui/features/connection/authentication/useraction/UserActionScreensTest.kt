package com.belsaro.ui.features.connection.authentication.useraction

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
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
import com.belsaro.data.network.requests.AccountRequest
import com.belsaro.di.AppKoin
import com.belsaro.stub.ErrorReportsStandIn
import com.belsaro.stub.LinkApiStub
import com.belsaro.stub.LinkApiStub.Outcome
import com.belsaro.ui.components.BelsaroTextField
import com.belsaro.ui.features.connection.authentication.useraction.mfa.LinkItemMfaFragment
import com.belsaro.ui.features.connection.authentication.useraction.newpassword.NewPasswordFragment
import com.belsaro.ui.features.connection.authentication.useraction.selection.SelectionFragment
import com.belsaro.ui.features.intro.IntroFragment
import com.belsaro.ui.features.search.SearchFragment
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.usecases.AccountUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.Base64

/**
 * MFA, new password and selection, from BelsaroLink.start against the Link API stand-in: intro, search, the item.
 * The login's Connect and the connecting screen are not on main yet, so the account is created through the
 * AccountUseCase the login calls, and the start's NavController goes to the screen with connecting's argument.
 */
@RunWith(RobolectricTestRunner::class)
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

    /** Start, intro's Continue, search for the item and pick it; then the account as the login creates it. */
    private fun reach(outcome: Outcome, destination: Int): Pair<NavHostFragment, Fragment> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BelsaroLink.start(host, LinkConfig(userToken = userToken(), sandbox = true).apply { apiHost = "${stub.url}/" })
        ErrorReportsStandIn().install()
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(BelsaroMainActivity::class.java, intent).also { opened = it }.setup().get()
        pumpUntil { activity.findViewById<View>(R.id.progressBar)?.visibility != View.VISIBLE }
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Screens of other areas not on main yet (login, connecting) stand as plain fragments.
        navHost.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
        }
        tap((navHost.current() as IntroFragment).binding.primaryButton)
        pumpUntil { navHost.current() is SearchFragment && navHost.current()!!.view != null }
        val search = navHost.current() as SearchFragment
        search.viewLifecycleOwner.lifecycleScope.launch { search.searchViewModel.updateQuery("globex", null) }
        pumpUntil { search.searchViewModel.resultsFlow.value.isNotEmpty() }
        search.onLinkItemClicked(search.searchViewModel.resultsFlow.value.single())
        shadowOf(Looper.getMainLooper()).idle()

        stub.nextOutcome = outcome
        val appState = AppKoin.getKoin().get<AppState>()
        val item = appState.fieldsLiveData.value!!.dataPartner.id
        runBlocking {
            AppKoin.getKoin().get<AccountUseCase>()
                .createAccount(AccountRequest("u", mapOf("username" to "jo", "password" to "secret"), item, null, null, null))
        }
        navHost.navController.navigate(destination, bundleOf("from_connecting" to true))
        pumpUntil { navHost.current()?.view != null && navHost.navController.currentDestination?.id == destination }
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
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
        return walk(root(view)!!.semanticsOwner.unmergedRootSemanticsNode)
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

    private fun textField(view: View): BelsaroTextField = (view as? BelsaroTextField)
        ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { textField(view.getChildAt(it)) }.getOrNull() }

    private fun submittedBodies() = stub.requests.filter { it.path!!.contains("/user-actions/") }.map { it.body.clone().readUtf8() }

    @Test
    fun `MFA shows the server's message and Continue sends the typed code, then connecting`() {
        val (navHost, mfa) = reach(Outcome.MFA, R.id.mfaView)
        assertTrue(mfa is LinkItemMfaFragment)
        assertTrue(shownTexts(mfa).toString(), "Enter the code we sent to your phone" in shownTexts(mfa))
        assertTrue(stub.analyticsEvents.any { (topic, body) -> topic == "link.evt.v1.screen" && body.toString().contains("\"MFA\"") })

        textField(mfa.requireView()).binding.searchInput.setText("123456")
        stub.nextOutcome = Outcome.CONNECTED
        click(mfa, "Continue")
        pumpUntil { submittedBodies().isNotEmpty() }
        assertEquals(listOf("""{"mfa_token":"123456"}"""), submittedBodies())
        assertEquals(R.id.linkItemConnectingFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun `new password shows the action's texts and Continue sends the new password, then connecting`() {
        val (navHost, screen) = reach(Outcome.NEW_PASSWORD, R.id.newPasswordFragment)
        assertTrue(screen is NewPasswordFragment)
        assertTrue(shownTexts(screen).containsAll(listOf("New password", "Your password expired", "At least 8 characters")))

        textField(screen.requireView()).binding.searchInput.setText("n3w-Secret")
        click(screen, screen.getString(BelsaroStringIds.continueLabel))
        pumpUntil { submittedBodies().isNotEmpty() }
        assertEquals(listOf("""{"new_password":"n3w-Secret"}"""), submittedBodies())
        assertEquals(R.id.linkItemConnectingFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun `selection lists the options and Continue sends the picked one, then connecting`() {
        val (navHost, screen) = reach(Outcome.SELECTION, R.id.securityQuestionView)
        assertTrue(screen is SelectionFragment)
        assertTrue(shownTexts(screen).containsAll(listOf("Where should we send the code?", "Phone ending 1234", "j\u22c5\u22c5\u22c5@example.com")))

        click(screen, "Phone ending 1234")
        click(screen, screen.getString(BelsaroStrings.continueLabel))
        pumpUntil { submittedBodies().isNotEmpty() }
        assertEquals(listOf("""{"value":"phone"}"""), submittedBodies())
        assertEquals(R.id.linkItemConnectingFragment, navHost.navController.currentDestination?.id)
    }
}

package com.belsaro.ui.features.search

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belsaro.BelsaroLink
import com.belsaro.BelsaroMainActivity
import com.belsaro.LinkConfig
import com.belsaro.R
import com.belsaro.stub.ErrorReportsStandIn
import com.belsaro.stub.LinkApiStub
import com.belsaro.ui.features.intro.IntroFragment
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

/** Intro, search and item routing, each reached from BelsaroLink.start against the Link API stand-in. */
@RunWith(RobolectricTestRunner::class)
class IntroSearchJobsTest {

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

    /** Idles the main looper while HTTP answers come in, until [done] holds. */
    private fun pumpUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun NavHostFragment.current() = childFragmentManager.primaryNavigationFragment

    /** Starts the SDK from a host activity and opens what start() asked for, up to the intro's content. */
    private fun startAtIntro(): NavHostFragment {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BelsaroLink.start(host, LinkConfig(userToken = userToken(), sandbox = true).apply { apiHost = "${stub.url}/" })
        ErrorReportsStandIn().install()
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(BelsaroMainActivity::class.java, intent).also { opened = it }.setup().get()
        pumpUntil { activity.findViewById<View>(R.id.progressBar)?.visibility != View.VISIBLE }
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A finger down and up at the view's centre; the button's Compose content takes it. */
    private fun tap(view: View) {
        val x = view.width / 2f
        val y = view.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the intro's Continue, as a user does. */
    private fun continueToSearch(navHost: NavHostFragment): SearchFragment {
        tap((navHost.current() as IntroFragment).binding.primaryButton)
        pumpUntil { navHost.current() is SearchFragment && navHost.current()!!.view != null }
        return navHost.current() as SearchFragment
    }

    private fun type(search: SearchFragment, query: String) {
        search.viewLifecycleOwner.lifecycleScope.launch { search.searchViewModel.updateQuery(query, null) }
    }

    @Test
    fun introShowsTheCustomizationAndContinueLeadsToSearch() {
        val navHost = startAtIntro()
        val nav: NavController = navHost.navController
        assertEquals(R.id.INTRO_FLOW, nav.currentDestination?.id)
        val intro = navHost.current() as IntroFragment
        assertTrue(texts(intro.requireView()).contains("Connect your income"))

        continueToSearch(navHost)
        assertEquals(R.id.searchFragment, nav.currentDestination?.id)
    }

    @Test
    fun typingAQueryListsMatchingItemsAndAnEmptyQueryShowsSuggestions() {
        val navHost = startAtIntro()
        val search = continueToSearch(navHost)
        val results = search.searchViewModel.resultsFlow

        type(search, "e")
        pumpUntil { results.value.isNotEmpty() }
        val names = results.value.map { it.dataPartner.name }
        assertTrue(names.toString(), names.size >= 2 && names.all { it.lowercase().contains("e") })

        type(search, "")
        pumpUntil { results.value.isEmpty() }
        assertTrue(results.value.isEmpty())
        assertNotNull(search.searchViewModel.filtersLiveData.value?.firstOrNull()?.suggestions?.firstOrNull())
        assertEquals(R.id.searchFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun selectingAnItemRoutesToItsLogin() {
        val navHost = startAtIntro()
        val search = continueToSearch(navHost)
        type(search, "globex")
        pumpUntil { search.searchViewModel.resultsFlow.value.isNotEmpty() }

        // The login fragment is not in the build yet: a plain fragment takes its place, so the
        // destination the routing chose can be read.
        navHost.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
        }
        search.onLinkItemClicked(search.searchViewModel.resultsFlow.value.single())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.authenticationView, navHost.navController.currentDestination?.id)
    }
}

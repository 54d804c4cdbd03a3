package com.belsaro.ui.features.search

import android.os.Looper
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belsaro.BelsaroMainActivity
import com.belsaro.R
import com.belsaro.current
import com.belsaro.endLink
import com.belsaro.navHost
import com.belsaro.pumpUntil
import com.belsaro.startLink
import com.belsaro.tap
import com.belsaro.texts
import com.belsaro.stub.LinkApiStub
import com.belsaro.ui.features.intro.IntroFragment
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Intro, search and item routing, each reached from BelsaroLink.start against the Link API stand-in. */
@RunWith(RobolectricTestRunner::class)
class IntroSearchJobsTest {

    private val stub = LinkApiStub().start()
    private var run: ActivityController<BelsaroMainActivity>? = null

    @After
    fun tearDown() = endLink(run, stub)

    /** Starts the SDK from a host activity and opens what start() asked for, up to the intro's content. */
    private fun startAtIntro(): NavHostFragment = startLink(stub).also { run = it }.navHost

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

        search.onLinkItemClicked(search.searchViewModel.resultsFlow.value.single())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.authenticationView, navHost.navController.currentDestination?.id)
    }
}

package com.belsaro.ui.features.search

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.belsaro.BelsaroLink
import com.belsaro.BelsaroMainActivity
import com.belsaro.LinkConfig
import com.belsaro.R
import com.belsaro.stub.ErrorReportsStandIn
import com.belsaro.stub.LinkApiStub
import com.belsaro.ui.features.intro.IntroFragment
import com.belsaro.ui.features.search.custombehavior.LinkItemCustomBehaviorFragment
import com.belsaro.ui.features.search.grouping.GroupingFragment
import com.belsaro.ui.features.search.linkitemdisabled.LinkItemRedirectFragment
import com.belsaro.ui.features.search.linkitemdisabled.LinkItemUnsupportedFragment
import com.belsaro.ui.features.search.payrollproviders.PayrollProvidersFragment
import com.belsaro.ui.features.search.grouping.GroupingViewModel
import com.belsaro.ui.features.search.linkitemdisabled.LinkItemRedirectViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.utils.NavIcon
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.Base64

/**
 * Item routing to the redirect, unsupported, custom-behaviour, grouping and payroll-provider
 * screens and sheets, each reached from BelsaroLink.start against the Link API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LinkItemRoutingJobsTest {

    private val stub = LinkApiStub().start()
    private var opened: ActivityController<BelsaroMainActivity>? = null

    init {
        System.setProperty("robolectric.createActivityContexts", "true")
        System.setProperty("belsaro.analytics.url", "${stub.url}/")
    }

    @After
    fun tearDown() {
        opened?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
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

    private fun NavHostFragment.current(): Fragment? = childFragmentManager.primaryNavigationFragment

    /** Starts the SDK (with the client's [items], if any) and taps the intro's Continue. */
    private fun startAndContinue(items: List<String>? = null): NavHostFragment {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BelsaroLink.start(host, LinkConfig(userToken = userToken(), sandbox = true).apply { apiHost = "${stub.url}/"; this.items = items })
        ErrorReportsStandIn().install()
        val activity = Robolectric.buildActivity(BelsaroMainActivity::class.java, shadowOf(host).nextStartedActivity)
            .also { opened = it }.setup().get()
        pumpUntil { activity.findViewById<View>(R.id.progressBar)?.visibility != View.VISIBLE }
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val intro = navHost.current() as IntroFragment
        // Continue acts once the intro has worked out where the start leads.
        pumpUntil { intro.getKoin().get<AppState>().formState != null }
        val button = intro.binding.primaryButton
        val t = android.os.SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, button.width / 2f, button.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, button.width / 2f, button.height / 2f, 0))
        pumpUntil { navHost.current() !is IntroFragment && navHost.current()?.view != null }
        return navHost
    }

    /** On the search screen: types [query] and taps the single result. */
    private fun selectInSearch(navHost: NavHostFragment, query: String) {
        val search = navHost.current() as SearchFragment
        search.viewLifecycleOwner.lifecycleScope.launch { search.searchViewModel.updateQuery(query, null) }
        pumpUntil { search.searchViewModel.resultsFlow.value.isNotEmpty() }
        search.onLinkItemClicked(search.searchViewModel.resultsFlow.value.single())
        pumpUntil { navHost.current() !== search && navHost.current()?.view != null }
    }

    @Test
    fun aRedirectedItemOpensItsScreenWithTheAlternateItem() {
        val navHost = startAndContinue(listOf("item-oldco"))
        assertEquals(R.id.redirectView, navHost.navController.currentDestination?.id)
        val state = (navHost.current() as LinkItemRedirectFragment).let { f ->
            pumpUntil { f.getViewModel<LinkItemRedirectViewModel>().fullScreenState.alternateConfig.value != null }
            f.getViewModel<LinkItemRedirectViewModel>().fullScreenState
        }
        assertEquals(Text("OldCo moved"), state.title.value)
        assertEquals("item-acme", state.alternateConfig.value!!.linkItemAndAccount.first.dataPartner.id)
    }

    @Test
    fun aRedirectedItemPickedInSearchFillsTheRedirectSheetAndStaysOnSearch() {
        val navHost = startAndContinue()
        val search = navHost.current() as SearchFragment
        search.viewLifecycleOwner.lifecycleScope.launch { search.searchViewModel.updateQuery("oldco", null) }
        pumpUntil { search.searchViewModel.resultsFlow.value.isNotEmpty() }
        search.onLinkItemClicked(search.searchViewModel.resultsFlow.value.single())
        val sheet = search.itemViewModel.linkItemNavBottomSheetsState.linkItemRedirectBottomSheetState
        pumpUntil { sheet.alternateConfig.value != null }
        assertEquals(R.id.searchFragment, navHost.navController.currentDestination?.id)
        assertEquals(Text("OldCo moved"), sheet.title.value)
    }

    @Test
    fun unsupportedAndTriagingItemsPickedInSearchFillTheirSheetsAndStayOnSearch() {
        val navHost = startAndContinue()
        val search = navHost.current() as SearchFragment
        val sheets = search.itemViewModel.linkItemNavBottomSheetsState
        for (query in listOf("closedco", "triage")) {
            search.viewLifecycleOwner.lifecycleScope.launch { search.searchViewModel.updateQuery(query, null) }
            pumpUntil { search.searchViewModel.resultsFlow.value.singleOrNull()?.dataPartner?.name?.lowercase()?.startsWith(query) == true }
            search.onLinkItemClicked(search.searchViewModel.resultsFlow.value.single())
            shadowOf(Looper.getMainLooper()).idle()
        }
        pumpUntil { !sheets.linkItemCustomBehaviourBottomSheetState.isLoading.value }
        assertEquals(R.id.searchFragment, navHost.navController.currentDestination?.id)
        assertEquals("ClosedCo", sheets.linkItemUnsupportedBottomSheetState.itemDetailsFlow.value?.name)
        assertEquals("How are you paid by Triage Health?", sheets.linkItemCustomBehaviourBottomSheetState.question.value)
    }

    @Test
    fun anUnsupportedItemOpensItsScreen() {
        val navHost = startAndContinue(listOf("item-closedco"))
        assertEquals(R.id.unsupportedView, navHost.navController.currentDestination?.id)
        val state = (navHost.current() as LinkItemUnsupportedFragment).state
        pumpUntil { state.itemDetailsFlow.value != null }
        assertEquals("ClosedCo", state.itemDetailsFlow.value?.name)
    }

    @Test
    fun aTriagingItemAsksItsQuestionWithTheOptionsWhoseItemsLoad() {
        val navHost = startAndContinue(listOf("item-triage"))
        assertEquals(R.id.customBehaviorView, navHost.navController.currentDestination?.id)
        val state = (navHost.current() as LinkItemCustomBehaviorFragment).viewModel.fullScreenState
        pumpUntil { !state.isLoading.value }
        assertEquals("How are you paid by Triage Health?", state.question.value)
        assertEquals(listOf("show_item", "show_payroll_providers"), state.options.value.map { it.behavior })
        assertEquals("item-acme", state.findSearchItem(state.options.value.first()).first.dataPartner.id)
    }

    @Test
    fun aGroupingItemOpensTheGroupWithItsSubItems() {
        val navHost = startAndContinue()
        selectInSearch(navHost, "payfast payroll")
        assertEquals(R.id.groupingView, navHost.navController.currentDestination?.id)
        val viewModel = (navHost.current() as GroupingFragment).getViewModel<GroupingViewModel>()
        pumpUntil { viewModel.searchUseCase.resultsFlow.value.size == 2 }
        assertEquals("PayFast Payroll", viewModel.searchResult.name)
        assertEquals(listOf("Eastwind Wages", "Westwind Wages"), viewModel.searchUseCase.resultsFlow.value.map { it.dataPartner.name })

        // A query that matches nothing in the group lists nothing.
        viewModel.animatedSearchState.mutableQuery.value = "zzz"
        pumpUntil { viewModel.searchUseCase.resultsFlow.value.isEmpty() }
        assertEquals(emptyList<AccountItem>(), viewModel.searchUseCase.resultsFlow.value)
    }

    @Test
    fun aStandaloneItemOpensThePayrollProvidersForIt() {
        val navHost = startAndContinue()
        selectInSearch(navHost, "state")
        assertEquals(R.id.selectPayrollProviderFragment, navHost.navController.currentDestination?.id)
        val viewModel = (navHost.current() as PayrollProvidersFragment).viewModel
        pumpUntil { viewModel.itemsState.value.isNotEmpty() }
        assertEquals("State Benefits", viewModel.headerState?.name)
        assertEquals(listOf("item-statecare"), viewModel.itemsState.value.map { it.id })
        // Reached from search, the screen goes back rather than closing the SDK.
        assertEquals(NavIcon.BACK, viewModel.providerConfigLazy.value)
    }
}

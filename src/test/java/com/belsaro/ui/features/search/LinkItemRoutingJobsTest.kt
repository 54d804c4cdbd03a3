/*
 * Drives the SDK end to end under Robolectric, routing from search to the screens and sheets of
 * items that are not logged into directly. Each test starts Link against LinkApiStub and passes
 * the intro through startAndContinue. It then either lands straight on an item's screen, when the
 * client's items list names that one item, or picks a result in search. It checks the navigation
 * destination and the state held by the destination's view model or sheet. startAndContinue stores
 * the ActivityController in run so tearDown can end it, and pumpUntil waits out each asynchronous
 * load before an assertion reads it.
 */
package com.belsaro.ui.features.search

import androidx.navigation.fragment.NavHostFragment
import com.belsaro.BelsaroMainActivity
import com.belsaro.LinkConfig
import com.belsaro.R
import com.belsaro.clickShown
import com.belsaro.clickText
import com.belsaro.current
import com.belsaro.data.network.jwt
import com.belsaro.endLink
import com.belsaro.navHost
import com.belsaro.pumpUntil
import com.belsaro.shownTexts
import com.belsaro.startLink
import com.belsaro.stub.LinkApiStub
import com.belsaro.tap
import com.belsaro.texts
import com.belsaro.typeInField
import com.belsaro.typeInSearch
import com.belsaro.windows
import com.belsaro.ui.features.intro.IntroFragment
import com.belsaro.ui.features.search.custombehavior.LinkItemCustomBehaviorFragment
import com.belsaro.ui.features.search.grouping.GroupingFragment
import com.belsaro.ui.features.search.linkitemdisabled.LinkItemRedirectFragment
import com.belsaro.ui.features.search.linkitemdisabled.LinkItemRedirectViewModel
import com.belsaro.ui.features.search.linkitemdisabled.LinkItemUnsupportedFragment
import com.belsaro.ui.features.search.payrollproviders.PayrollProvidersFragment
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.utils.NavIcon
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * Item routing to the redirect, unsupported, custom-behaviour, grouping and payroll-provider
 * screens and sheets, each reached from BelsaroLink.start against the Link API stand-in.
 */
// Leaving search draws its rows (Compose vectors) into a transition's bitmap, which only the native graphics can create.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class LinkItemRoutingJobsTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own started stub, which
     * tearDown passes to endLink.
     */
    private val stub = LinkApiStub().start()
    /**
     * Set by startAndContinue through also; stays null if a test fails before the SDK starts.
     */
    private var run: ActivityController<BelsaroMainActivity>? = null

    @After
    fun tearDown() = endLink(run, stub)

    /** Starts the SDK (with the client's [items], if any) and taps the intro's Continue. */
    private fun startAndContinue(items: List<String>? = null, onCantFind: ((String) -> Unit)? = null): NavHostFragment {
        // Leaving items null makes Continue lead to search. A single item id makes Continue open
        // that item's own screen, as the redirect, unsupported and custom-behaviour tests show.
        val navHost = startLink(stub, LinkConfig(userToken = jwt(), sandbox = true).apply {
            this.items = items
            onCantFindItemClicked = onCantFind
        }).also { run = it }.navHost
        // The cast assumes the intro is current right after start; if it is not, the test fails
        // here.
        val intro = navHost.current() as IntroFragment
        // Continue acts once the intro has worked out where the start leads.
        pumpUntil { intro.getKoin().get<AppState>().formState != null }
        tap(intro.binding.primaryButton)
        // Waiting for both a non-intro fragment and its view lets callers cast current() and read
        // its binding straight away.
        pumpUntil { navHost.current() !is IntroFragment && navHost.current()?.view != null }
        return navHost
    }

    /** On the search screen: types [query] into the field and taps the result row named [name], once it is the only one. */
    private fun pickInSearch(search: SearchFragment, query: String, name: String) {
        typeInSearch(search, query)
        // Waiting until the list holds exactly [name] means the query has filtered the list, so
        // clickText hits the intended row and not one left from an earlier query.
        pumpUntil { texts(search.binding.resultsList) == listOf(name) }
        clickText(search.binding.resultsList, name)
    }

    /**
     * For items that navigate away from search. It compares by identity with the search fragment,
     * so it returns once a different fragment with a view is current.
     */
    private fun selectInSearch(navHost: NavHostFragment, query: String, name: String) {
        val search = navHost.current() as SearchFragment
        pickInSearch(search, query, name)
        pumpUntil { navHost.current() !== search && navHost.current()?.view != null }
    }

    @Test
    fun aRedirectedItemOpensItsScreenWithTheAlternateItem() {
        // Because the single client item is a redirected one, Continue opens the redirect screen
        // instead of search.
        val navHost = startAndContinue(listOf("item-oldco"))
        assertEquals(R.id.redirectView, navHost.navController.currentDestination?.id)
        val state = (navHost.current() as LinkItemRedirectFragment).let { f ->
            pumpUntil { f.getViewModel<LinkItemRedirectViewModel>().fullScreenState.alternateConfig.value != null }
            f.getViewModel<LinkItemRedirectViewModel>().fullScreenState
        }
        assertEquals(Text("OldCo moved"), state.title.value)
        // The alternate is a different item: item-oldco points to item-acme.
        assertEquals("item-acme", state.alternateConfig.value!!.linkItemAndAccount.first.dataPartner.id)
    }

    @Test
    fun aRedirectedItemPickedInSearchOpensTheRedirectSheetWhoseButtonLeadsToTheAlternateItem() {
        val navHost = startAndContinue()
        val search = navHost.current() as SearchFragment
        pickInSearch(search, "oldco", "OldCo Staffing")
        // When the item is picked in search, the redirect appears as a separate window over
        // search, so the destination stays searchFragment.
        pumpUntil { windows().any { "OldCo moved" in texts(it) } }
        assertEquals(R.id.searchFragment, navHost.navController.currentDestination?.id)

        // The sheet's button names the alternate item and leads to its login.
        clickShown(search.getString(R.string.alternateItemButtonTitle, "Acme Corp"))
        pumpUntil { navHost.navController.currentDestination?.id == R.id.authenticationView }
        assertEquals(R.id.authenticationView, navHost.navController.currentDestination?.id)
        // AppState's fields now carry the alternate's data partner, item-acme, not the picked
        // OldCo item.
        assertEquals("item-acme", search.getKoin().get<AppState>().fieldsLiveData.value?.dataPartner?.id)
    }

    @Test
    fun unsupportedAndTriagingItemsPickedInSearchFillTheirSheetsAndStayOnSearch() {
        val navHost = startAndContinue()
        val search = navHost.current() as SearchFragment
        // The sheet states live on search's item view model, so one reference read after both
        // picks shows what each pick left.
        val sheets = search.itemViewModel.linkItemNavBottomSheetsState
        pickInSearch(search, "closedco", "ClosedCo")
        // The second pick does not clear the first sheet's item details, as the ClosedCo assertion
        // below shows.
        pickInSearch(search, "triage", "Triage Health")
        // The custom-behaviour sheet loads its question; isLoading must clear before the question
        // is read.
        pumpUntil { !sheets.linkItemCustomBehaviourBottomSheetState.isLoading.value }
        assertEquals(R.id.searchFragment, navHost.navController.currentDestination?.id)
        assertEquals("ClosedCo", sheets.linkItemUnsupportedBottomSheetState.itemDetailsFlow.value?.name)
        assertEquals("How are you paid by Triage Health?", sheets.linkItemCustomBehaviourBottomSheetState.question.value)
    }

    @Test
    fun aTriagingItemsOtherWayWithPayrollProviderSelectionForACallbackListsTheProvidersForATermAndLeadsToOnesLogin() {
        // Switches no_link_item_flow to payroll_provider_selection_with_callback before the SDK
        // starts, so Triage Health's other way leads to provider selection.
        stub.customization.getAsJsonObject("body").add("no_link_item_flow", JsonParser.parseString(
            """{"enabled": true, "template": "template-questionnaire", "behaviour": "payroll_provider_selection_with_callback"}"""))
        // Gathers every term the onCantFindItemClicked callback receives; the last assert expects
        // none.
        val terms = mutableListOf<String>()
        val navHost = startAndContinue(onCantFind = { terms += it })
        pickInSearch(navHost.current() as SearchFragment, "triage", "Triage Health")

        clickShown("Another way")
        pumpUntil { navHost.current() is PayrollProvidersFragment && navHost.current()?.view != null }
        assertEquals(R.id.selectPayrollProviderFragment, navHost.navController.currentDestination?.id)
        val fragment = navHost.current() as PayrollProvidersFragment
        val providers = fragment.requireView()
        val all = listOf("PayFast Payroll", "Eastwind Wages", "Westwind Wages")
        // The blank term lists the Link API's payroll providers.
        pumpUntil { shownTexts(providers).containsAll(all) }
        // The filter keeps only the three known names in on-screen order, so the assert checks
        // their order and ignores any other text.
        assertEquals(all, shownTexts(providers).filter { it in all })

        // Search all focuses the field; a term typed there lists the providers that match it.
        clickShown(navHost.getString(R.string.payroll_provider_search_all))
        typeInField(providers, "wages")
        // all.drop(1) is Eastwind Wages and Westwind Wages: "wages" matches both of them but not
        // PayFast Payroll.
        pumpUntil { shownTexts(providers).filter { it in all } == all.drop(1) }
        assertEquals(all.drop(1), shownTexts(providers).filter { it in all })

        clickShown("Westwind Wages")
        pumpUntil { navHost.navController.currentDestination?.id == R.id.authenticationView }
        assertEquals(R.id.authenticationView, navHost.navController.currentDestination?.id)
        // The picked provider, item-payfast-west, becomes the data partner in AppState's fields.
        assertEquals("item-payfast-west", fragment.getKoin().get<AppState>().fieldsLiveData.value?.dataPartner?.id)
        // The callback is not what a picked provider leads to.
        assertEquals(emptyList<String>(), terms)
    }

    @Test
    fun anUnsupportedItemOpensItsScreen() {
        // A single unsupported client item makes Continue open the unsupported screen directly.
        val navHost = startAndContinue(listOf("item-closedco"))
        assertEquals(R.id.unsupportedView, navHost.navController.currentDestination?.id)
        val state = (navHost.current() as LinkItemUnsupportedFragment).state
        // Item details arrive asynchronously after the screen opens.
        pumpUntil { state.itemDetailsFlow.value != null }
        assertEquals("ClosedCo", state.itemDetailsFlow.value?.name)
    }

    @Test
    fun aTriagingItemAsksItsQuestionWithTheOptionsWhoseItemsLoad() {
        // A single triaging item makes Continue open the custom-behaviour screen.
        val navHost = startAndContinue(listOf("item-triage"))
        assertEquals(R.id.customBehaviorView, navHost.navController.currentDestination?.id)
        val state = (navHost.current() as LinkItemCustomBehaviorFragment).viewModel.fullScreenState
        pumpUntil { !state.isLoading.value }
        assertEquals("How are you paid by Triage Health?", state.question.value)
        // There are two options in this order. The first, show_item, resolves through
        // findSearchItem to item-acme.
        assertEquals(listOf("show_item", "show_payroll_providers"), state.options.value.map { it.behavior })
        assertEquals("item-acme", state.findSearchItem(state.options.value.first()).first.dataPartner.id)
    }

    @Test
    fun aGroupingItemShowsItsMembersAndAQueryTypedThereLeadsToAMembersLogin() {
        val navHost = startAndContinue()
        // PayFast Payroll is a grouping item, so selecting it leaves search for groupingView.
        selectInSearch(navHost, "payfast payroll", "PayFast Payroll")
        assertEquals(R.id.groupingView, navHost.navController.currentDestination?.id)
        val group = navHost.current() as GroupingFragment
        val members = listOf("Eastwind Wages", "Westwind Wages")

        // The group shows its members on entry; its field, tapped, keeps them; a query typed there narrows them.
        pumpUntil { shownTexts(group.requireView()).containsAll(members) }
        assertEquals(members, shownTexts(group.requireView()).filter { it in members })
        // Tapping the field's hint must not filter the list; the next assert checks that both
        // members remain.
        clickShown(group.getString(R.string.expandedSearchHint))
        assertEquals(members, shownTexts(group.requireView()).filter { it in members })
        // "west" narrows the two members to Westwind Wages only.
        typeInField(group.requireView(), "west")
        pumpUntil { shownTexts(group.requireView()).filter { it in members } == listOf("Westwind Wages") }
        assertEquals(listOf("Westwind Wages"), shownTexts(group.requireView()).filter { it in members })

        clickShown("Westwind Wages")
        pumpUntil { navHost.navController.currentDestination?.id == R.id.authenticationView }
        assertEquals(R.id.authenticationView, navHost.navController.currentDestination?.id)
        assertEquals("item-payfast-west", group.getKoin().get<AppState>().fieldsLiveData.value?.dataPartner?.id)
    }

    @Test
    fun aStandaloneItemOpensThePayrollProvidersForIt() {
        val navHost = startAndContinue()
        // State Benefits is a standalone item, so selecting it opens provider selection instead of
        // a login.
        selectInSearch(navHost, "state", "State Benefits")
        assertEquals(R.id.selectPayrollProviderFragment, navHost.navController.currentDestination?.id)
        val viewModel = (navHost.current() as PayrollProvidersFragment).viewModel
        pumpUntil { viewModel.itemsState.value.isNotEmpty() }
        // The header names the picked employer, while the grid below lists provider ids.
        assertEquals("State Benefits", viewModel.headerState?.name)
        // The grid offers the payroll providers, not the employer itself.
        assertEquals(listOf("item-payfast", "item-payfast-east", "item-payfast-west"), viewModel.itemsState.value.map { it.id })
        // Reached from search, the screen goes back rather than closing the SDK.
        assertEquals(NavIcon.BACK, viewModel.providerConfigLazy.value)
    }
}

/*
 * Drives the SDK's intro and search screens end to end under Robolectric against a freshly started
 * Link API stub. Each test first shapes the stub's customization, items or accounts, then opens
 * the SDK with startAtIntro, which stores the activity controller in run so tearDown can end it
 * along with the stub. continueToSearch taps the intro's Continue and hands back the search
 * fragment. The tests then type, tap and pump until the UI settles, and assert destinations, shown
 * texts, colours and the client callbacks set on the config.
 */
package com.belsaro.ui.features.search

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belsaro.BelsaroMainActivity
import com.belsaro.LinkConfig
import com.belsaro.LinkError
import com.belsaro.R
import com.belsaro.allViews
import com.belsaro.clickText
import com.belsaro.current
import com.belsaro.data.network.jwt
import com.belsaro.endLink
import com.belsaro.errorReports
import com.belsaro.navHost
import com.belsaro.pickInSearch
import com.belsaro.pumpUntil
import com.belsaro.semanticsNodes
import com.belsaro.shownTexts
import com.belsaro.startLink
import com.belsaro.takeCantFind
import com.belsaro.stub.LinkApiStub
import com.belsaro.tap
import com.belsaro.texts
import com.belsaro.typeInField
import com.belsaro.typeInSearch
import com.belsaro.windows
import com.belsaro.ui.features.intro.IntroFragment
import com.belsaro.ui.features.search.payrollproviders.PayrollProvidersFragment
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController

/** Intro and search, each reached from BelsaroLink.start against the Link API stand-in. */
// Leaving search draws its rows (Compose vectors) into a transition's bitmap, which only the native graphics can create.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class IntroSearchJobsTest {

    /**
     * Started as the instance is built; JUnit builds a new instance per test, so every test gets
     * its own stub and its own customization.
     */
    private val stub = LinkApiStub().start()
    /**
     * Stays null until startAtIntro runs, and endLink receives it as it is.
     */
    private var run: ActivityController<BelsaroMainActivity>? = null

    @After
    fun tearDown() = endLink(run, stub)

    /**
     * A new config per call, so a test can attach callbacks with apply without touching any other
     * test's config.
     */
    private fun config() = LinkConfig(userToken = jwt(), sandbox = true)

    /** Starts the SDK from a host activity and opens what start() asked for, up to the intro's content. */
    private fun startAtIntro(config: LinkConfig = config()): NavHostFragment = startLink(stub, config).also { run = it }.navHost

    /** Taps the intro's Continue, as a user does. */
    private fun continueToSearch(navHost: NavHostFragment): SearchFragment {
        tap((navHost.current() as IntroFragment).binding.primaryButton)
        // Waits for the view as well as the fragment, because callers go on to read the fragment's
        // binding.
        pumpUntil { navHost.current() is SearchFragment && navHost.current()!!.view != null }
        return navHost.current() as SearchFragment
    }

    /** The texts of the rows in the results list. */
    private fun rows(search: SearchFragment) = texts(search.binding.resultsList)

    @Test
    fun introShowsTheCustomizationAndContinueLeadsToSearch() {
        // The placeholder set here is the text the test later looks for among the search screen's
        // semantics nodes.
        stub.customization.getAsJsonObject("body").addProperty("search_input_placeholder", "Where do you work?")
        val navHost = startAtIntro()
        val nav: NavController = navHost.navController
        assertEquals(R.id.INTRO_FLOW, nav.currentDestination?.id)
        val intro = navHost.current() as IntroFragment
        assertTrue(texts(intro.requireView()).contains("Connect your income"))

        val search = continueToSearch(navHost)
        assertEquals(R.id.searchFragment, nav.currentDestination?.id)
        // a title that fits drops the style's tight tracking (titles ellipsized at the smallest size keep it)
        val title = semanticsNodes(search.requireView()).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Where do you work?" } == true }
        val layouts = mutableListOf<TextLayoutResult>()
        // The action appends the title's current layout to the list, and single() then requires
        // exactly one layout.
        title.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        // Zero letter spacing means the style's tight tracking was dropped for a title that fits.
        assertEquals(0f, layouts.single().layoutInput.style.letterSpacing.value)
    }

    @Test
    fun typingAQueryListsMatchingItemsAndClearingItShowsTheSuggestionsAgain() {
        val search = continueToSearch(startAtIntro())
        // On failure, the message shows what the grid did hold.
        assertTrue(texts(search.binding.suggestionsGrid).toString(), "Acme Corp" in texts(search.binding.suggestionsGrid))

        typeInSearch(search, "wind")
        // Waits for at least two rows, then asserts the exact rows and their order.
        pumpUntil { rows(search).size >= 2 }
        assertEquals(listOf("Eastwind Wages", "Westwind Wages"), rows(search))

        // An empty query is no search: the list empties.
        typeInSearch(search, "")
        // Typing an empty query clears the results list instead of searching.
        pumpUntil { rows(search).isEmpty() }
        assertEquals(emptyList<String>(), rows(search))
    }

    @Test
    fun selectingAnItemRoutesToItsLogin() {
        val navHost = startAtIntro()
        pickInSearch(continueToSearch(navHost), "globex", "Globex")
        assertEquals(R.id.authenticationView, navHost.navController.currentDestination?.id)
    }

    @Test
    fun aCategoryTabShowsThatCategorysSuggestions() {
        val search = continueToSearch(startAtIntro())
        val tabs = allViews(search.binding.categoryTabs).filterIsInstance<StateToggleLayout>()
        val gig = search.getString(R.string.categoryGig)
        // On failure, the message lists the tab texts found.
        assertTrue(texts(search.binding.categoryTabs).toString(), tabs.size == 5)

        // The suggestions change after the tap, so the next line pumps until the gig item appears.
        tap(tabs.single { gig in texts(it) })
        pumpUntil { "Ridely Driver" in texts(search.binding.suggestionsGrid) }
        assertTrue("Ridely Driver" in texts(search.binding.suggestionsGrid))
        assertFalse("Acme Corp" in texts(search.binding.suggestionsGrid))
        // the tab picked shows its title in the active colour, the others in the inactive one
        val titleColour = { tab: StateToggleLayout -> allViews(tab).filterIsInstance<TextView>().first().currentTextColor }
        assertEquals(search.requireContext().getColor(R.color.active), titleColour(tabs.single { gig in texts(it) }))
        // first() picks any tab other than the gig one; all of them are expected to share the
        // inactive colour.
        assertEquals(search.requireContext().getColor(R.color.inactive), titleColour(tabs.first { gig !in texts(it) }))
    }

    @Test
    fun anUnknownItemListsOnlyCantFindWhichHandsTheTermToTheClientAndCloses() {
        // With the "callback" behaviour, can't-find hands the search term to onCantFindItemClicked
        // and then closes through onClose.
        stub.customization.getAsJsonObject("body").add("no_link_item_flow", JsonParser.parseString(
            """{"enabled": true, "template": "template-questionnaire", "behaviour": "callback"}"""))
        val terms = mutableListOf<String>()
        // Counts the onClose calls, so the test can also check that close happens exactly once.
        var closed = 0
        val search = continueToSearch(startAtIntro(config().apply { onCantFindItemClicked = { terms += it }; onClose = { closed++ } }))
        // "zzz" matches no item, so the only row left is can't-find.
        typeInSearch(search, "zzz")
        pumpUntil { rows(search).isNotEmpty() }
        assertEquals(listOf("Can't find your income source?"), rows(search))

        clickText(search.binding.resultsList, "Can't find your income source?")
        pumpUntil { closed > 0 }
        assertEquals(listOf("zzz"), terms)
        assertEquals(1, closed)
    }

    @Test
    fun cantFindWithABehaviourTheSdkDoesNotKnowIsReportedToSentry() {
        // "teleport" is a behaviour the SDK does not recognise.
        stub.customization.getAsJsonObject("body").add("no_link_item_flow", JsonParser.parseString(
            """{"enabled": true, "template": "template-questionnaire", "behaviour": "teleport"}"""))
        val navHost = startAtIntro()
        takeCantFind(continueToSearch(navHost))
        val report = "A client customisation with an unsupported no_link_item_flow.behaviour value has been detected"
        pumpUntil { report in errorReports.messages }
        assertTrue(errorReports.messages.toString(), report in errorReports.messages)
        // The unknown behaviour is only reported; navigation stays on search.
        assertEquals(R.id.searchFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun withEmployersIncludedCantFindLeadsToThePayrollProvidersForACallbackWhereATermCanMatchNone() {
        val body = stub.customization.getAsJsonObject("body")
        body.add("no_link_item_flow", JsonParser.parseString(
            """{"enabled": true, "template": "template-questionnaire", "behaviour": "callback"}"""))
        // Including employers sends can't-find to the payroll providers instead of the client
        // callback.
        body.add("include_kinds", JsonParser.parseString("""["employer"]"""))
        val terms = mutableListOf<String>()
        val navHost = startAtIntro(config().apply { onCantFindItemClicked = { terms += it } })
        val search = continueToSearch(navHost)
        typeInSearch(search, "zzz")
        pumpUntil { rows(search).isNotEmpty() }

        clickText(search.binding.resultsList, "Can't find your income source?")
        pumpUntil { navHost.current() is PayrollProvidersFragment && navHost.current()?.view != null }
        assertEquals(R.id.selectPayrollProviderFragment, navHost.navController.currentDestination?.id)
        // The callback has not fired on this path.
        assertEquals(emptyList<String>(), terms)
        val providers = navHost.current()!!.requireView()
        // Waits for the providers to load before typing, so the absence check below cannot pass
        // just because the list is still empty.
        pumpUntil { "Westwind Wages" in shownTexts(providers) }
        typeInField(providers, "zzz")
        pumpUntil { "Westwind Wages" !in shownTexts(providers) }
        // No provider name from the stub is shown for a term that matches none.
        assertTrue(shownTexts(providers).none { it.endsWith("Wages") || it == "PayFast Payroll" })
    }

    @Test
    fun anItemThatCannotTakeADepositShowsTheDdsSheetWhoseButtonRaisesTheErrorToTheClient() {
        stub.customization.getAsJsonObject("body").addProperty("pay_distribution_items_only", true)
        // single() fails unless the stub holds exactly one item with this id; that item is marked
        // as unable to take a deposit.
        stub.items.map { it.asJsonObject }.single { it["id"].asString == "item-globex" }
            .add("dds_compatibility", JsonParser.parseString("""["not_supported"]"""))
        val errors = mutableListOf<LinkError>()
        val navHost = startAtIntro(config().apply { onError = { errors += it } })
        pickInSearch(continueToSearch(navHost), "globex", "Globex")
        val button = navHost.getString(R.string.connect_button)
        // The sheet shows in its own window, so every window is searched for the button.
        pumpUntil { windows().any { button in texts(it) } }
        // The sheet opens over search without navigating away from it.
        assertEquals(R.id.searchFragment, navHost.navController.currentDestination?.id)

        clickText(windows().first { button in texts(it) }, button)
        pumpUntil { errors.isNotEmpty() }
        // single() also requires that exactly one error reached the client.
        assertEquals(LinkError.Type.DDS_NOT_SUPPORTED, errors.single().errorType)
    }

    @Test
    fun theConnectionsBadgeShowsLinkedAccountsAndOpensTheProfile() {
        val body = """{"item": "item-acme", "credentials": {"username": "a", "password": "b"}}"""
        // Links an account on the stub before the SDK starts; execute() is synchronous and close()
        // releases the response.
        OkHttpClient().newCall(Request.Builder().url("${stub.url}/link/v2/accounts").header("Authorization", "Bearer ${jwt()}")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
        val navHost = startAtIntro()
        val search = continueToSearch(navHost)
        val badge = search.binding.navigationBar.binding.connectionsBadge
        // The badge shows only once the linked accounts have loaded, hence the pump.
        pumpUntil { badge.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, badge.visibility)

        tap(badge)
        // Navigation to the profile happens after the tap, so the test waits for the destination.
        pumpUntil { navHost.navController.currentDestination?.id == R.id.profileFragment }
        assertEquals(R.id.profileFragment, navHost.navController.currentDestination?.id)
    }
}

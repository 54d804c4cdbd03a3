/*
 * Runs the whole link flow in BelsaroMainActivity against a LinkApiStub, as a new user reaches the
 * pay-distribution screens. connectWith sets the stub's DDS suggestion, goes through intro,
 * search, login and connecting, and waits for one of the three allocation screens. Each test then
 * taps through review or edit and checks the _dds request bodies the stub recorded. It also counts
 * the LinkConfig callbacks in lists. The stub's nextDdsSuggestion, nextDdsStatus and ddsSuggested
 * must be set before the step that reads them. tearDown ends the activity and the stub through
 * endLink.
 */
package com.belsaro.ui.features.connection.paydistribution

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.belsaro.AccountData
import com.belsaro.BelsaroMainActivity
import com.belsaro.BelsaroStringIds
import com.belsaro.BelsaroViewIds
import com.belsaro.LinkConfig
import com.belsaro.LinkError
import com.belsaro.R
import com.belsaro.allViews
import com.belsaro.clickText
import com.belsaro.current
import com.belsaro.data.network.jwt
import com.belsaro.endLink
import com.belsaro.navHost
import com.belsaro.pumpUntil
import com.belsaro.startLink
import com.belsaro.stub.LinkApiStub
import com.belsaro.tap
import com.belsaro.ui.features.common.error.ErrorFragment
import com.belsaro.ui.components.BelsaroTextField
import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment
import com.belsaro.ui.features.connection.connecting.LinkItemConnectingFragment
import com.belsaro.ui.features.connection.paydistribution.edit.PayDistributionEditFragment
import com.belsaro.ui.features.connection.paydistribution.edit.PayDistributionItemViewHolder
import com.belsaro.ui.features.intro.IntroFragment
import com.belsaro.ui.features.search.SearchFragment
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.CountDownLatch

/**
 * The pay-distribution screens from BelsaroLink.start against the Link API stand-in, as a new user reaches them: intro,
 * search, the item's login form, connecting, which routes by the DDS suggestion the stand-in leaves on the account.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayDistributionJobsTest {

    /**
     * JUnit builds a new test instance per test, so each test starts its own stub.
     */
    private val stub = LinkApiStub().start()
    /**
     * Kept so tearDown can end the activity; it stays null if startLink never ran.
     */
    private var run: ActivityController<BelsaroMainActivity>? = null
    /**
     * The DDS success and error callbacks add their AccountData here, so tests can count how many
     * times each fired.
     */
    private val ddsSuccess = mutableListOf<AccountData>()
    private val ddsError = mutableListOf<AccountData>()
    /**
     * Incremented by onClose; the entire-paycheck test expects exactly 1 after Done.
     */
    private var closed = 0

    @After
    fun tearDown() = endLink(run, stub)

    /**
     * The current navigation destination's id, or null before the graph has one.
     */
    private val NavHostFragment.destination get() = navController.currentDestination?.id

    /** The DDS submits the stand-in received, as their JSON bodies. */
    private fun ddsSubmits() = stub.requests.filter { it.path!!.endsWith("_dds") }.map { it.body.clone().readUtf8() }

    /** Starts a DDS link, picks Acme in search, logs in and waits for connecting to open the [suggestion]'s allocation screen. */
    private fun connectWith(suggestion: String): NavHostFragment {
        // Must be set before the login so the account the stub creates carries this suggestion.
        stub.nextDdsSuggestion = suggestion
        val navHost = startLink(stub, LinkConfig(userToken = jwt(), sandbox = true).apply {
            // This config id is what appears as dds_config in every submitted body.
            ddsConfig = "dds-valid"
            onDDSSuccess = { ddsSuccess += it }
            onDDSError = { ddsError += it }
            onClose = { closed++ }
        }).also { run = it }.navHost
        tap((navHost.current() as IntroFragment).binding.primaryButton)
        pumpUntil { navHost.current() is SearchFragment && navHost.current()!!.view != null }
        val search = navHost.current() as SearchFragment
        // updateQuery runs inside the fragment's view lifecycle scope, and the next line waits for
        // its results.
        search.viewLifecycleOwner.lifecycleScope.launch { search.searchViewModel.updateQuery("acme", null) }
        pumpUntil { search.searchViewModel.resultsFlow.value.isNotEmpty() }
        search.onLinkItemClicked(search.searchViewModel.resultsFlow.value.first())
        // Waits for both the login fragment and its rendered text fields, because the fields are
        // filled right after.
        pumpUntil { navHost.current() is LinkItemLoginFragment && allViews(navHost.current()!!.requireView()).any { it is BelsaroTextField } }
        val login = navHost.current() as LinkItemLoginFragment
        // zip pairs the fields with "jo" and "secret" in layout order and stops at the shorter
        // list, so any extra fields stay empty.
        allViews(login.requireView()).filterIsInstance<BelsaroTextField>().zip(listOf("jo", "secret")) { field, text ->
            allViews(field).filterIsInstance<EditText>().single().setText(text)
        }
        // Drains the main looper so the typed text is handled before Connect is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        // The stand-in answers the account creation once the connecting screen has started (see ConnectingJobsTest).
        val gate = CountDownLatch(1).also { stub.accountCreationGate = it }
        // The callback is not recursive (false), so only direct children of the nav host count.
        // The latch is released only when the connecting fragment starts.
        navHost.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) { if (f is LinkItemConnectingFragment) gate.countDown() }
        }, false)
        clickText(login.requireView(), login.getString(R.string.loginConnect))
        // The suggestion decides which of these the connecting screen opens: review for "entire",
        // type selection for "split".
        val screens = listOf(R.id.payDistributionReviewFragment, R.id.allocationTypeSelectionFragment, R.id.payDistributionEditFragment)
        pumpUntil { navHost.destination in screens && navHost.current()?.view != null }
        return navHost
    }

    /** From the allocation type screen, taps percent (first) or amount (second) and returns the edit list. */
    private fun choose(navHost: NavHostFragment, option: Int): PayDistributionEditFragment {
        assertEquals(R.id.allocationTypeSelectionFragment, navHost.destination)
        // The click's navigation runs only when the looper is idled, and then the current fragment
        // is the edit list.
        navHost.current()!!.requireView().findViewById<View>(option).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return navHost.current() as PayDistributionEditFragment
    }

    /**
     * The cast fails if the row has not been laid out at that adapter position.
     */
    private fun PayDistributionEditFragment.row(position: Int) =
        binding.recyclerView.findViewHolderForAdapterPosition(position) as PayDistributionItemViewHolder

    @Test
    fun anEntirePaycheckIsReviewedSubmittedAndReachesSuccessWhoseFooterCloses() {
        // For an entire paycheck, the review shows the account and "Entire paycheck". Confirming
        // sends one percent allocation whose value is "remainder", then Done calls onClose once
        // and finishes the activity.
        val navHost = connectWith("entire")
        assertEquals(R.id.payDistributionReviewFragment, navHost.destination)
        val view = navHost.current()!!.requireView()
        assertEquals("Checking", view.findViewById<TextView>(BelsaroViewIds.viewLowerB0).text.toString())
        assertEquals("Entire paycheck", view.findViewById<TextView>(BelsaroViewIds.viewLowerC0).text.toString())

        tap(view.findViewById(BelsaroViewIds.viewLowerV))
        pumpUntil { navHost.destination == R.id.payDistributionSuccessView }

        assertEquals(listOf("""{"dds_update":{"dds_config":"dds-valid","allocations":[{"id":"acct-1","type":"percent","value":"remainder"}]}}"""),
            ddsSubmits())
        assertEquals(R.id.payDistributionSuccessView, navHost.destination)
        assertEquals(1, ddsSuccess.size)

        tap(navHost.current()!!.requireView().findViewById(R.id.doneButton))
        assertEquals(1, closed)
        assertTrue(navHost.requireActivity().isFinishing)
    }

    @Test
    fun aPercentSplitIsRefusedWhileItDoesNotAddUpThenSubmittedToSuccess() {
        val navHost = connectWith("split")
        val edit = choose(navHost, BelsaroViewIds.firstOptionButton)
        // The first option is percent. The split suggestion has two rows, Checking then Savings.
        assertEquals(listOf("Checking", "Savings"), (0..1).map { edit.row(it).binding.secondaryLabel.text.toString() })

        // With row 0 at 60, setting 50 sums to 110. Confirm then shows the above-total title and
        // sends nothing.
        edit.row(1).binding.textInput.setText("50")
        tap(edit.binding.actionButton)
        assertEquals(edit.getString(BelsaroStringIds.aboveTotalPercentMessage), edit.binding.titleText.text.toString())
        assertTrue(ddsSubmits().isEmpty())

        // 60 + 40 = 100, so the same confirm now submits both rows as percent values.
        edit.row(1).binding.textInput.setText("40")
        tap(edit.binding.actionButton)
        pumpUntil { navHost.destination == R.id.payDistributionSuccessView }
        assertEquals(listOf("""{"dds_update":{"dds_config":"dds-valid","allocations":[{"id":"acct-1","type":"percent","value":"60"},{"id":"acct-2","type":"percent","value":"40"}]}}"""),
            ddsSubmits())
        assertEquals(R.id.payDistributionSuccessView, navHost.destination)
        assertEquals(1, ddsSuccess.size)
    }

    @Test
    fun anAmountSplitSendsTheRemainderToThePrimaryAccount() {
        val navHost = connectWith("split")
        // The second option is amount. Confirming unchanged rows sends acct-1 at 250 and makes
        // acct-2 the remainder.
        val edit = choose(navHost, BelsaroViewIds.secondOptionButton)

        tap(edit.binding.actionButton)
        pumpUntil { ddsSubmits().isNotEmpty() }

        assertEquals(listOf("""{"dds_update":{"dds_config":"dds-valid","allocations":[{"id":"acct-1","type":"amount","value":"250"},{"id":"acct-2","type":"amount","value":"remainder"}]}}"""),
            ddsSubmits())
    }

    @Test
    fun anAmountUnderTheRowsMinimumIsShownOnTheRowAndConfirmSubmitsNothing() {
        val navHost = connectWith("split")
        val edit = choose(navHost, BelsaroViewIds.secondOptionButton)

        // 0 is under the row's minimum, so after the looper runs the row's second line starts with
        // the minimum error.
        edit.row(0).binding.textInput.setText("0")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(edit.row(0).binding.bankSecondLine.text.startsWith("Minimum value error"))
        tap(edit.binding.actionButton)
        // A short bounded wait gives a submit the chance to appear; it is expected to run out, and
        // the next lines assert that nothing was sent.
        pumpUntil(3) { ddsSubmits().isNotEmpty() }

        assertTrue(ddsSubmits().isEmpty())
        assertEquals(R.id.payDistributionEditFragment, navHost.destination)
        assertTrue(ddsSuccess.isEmpty())
    }

    @Test
    fun aFailedSubmitReachesTheErrorScreenAndReportsTheDdsError() {
        val navHost = connectWith("entire")
        // Set after connecting, so only the submit gets the error status.
        stub.nextDdsStatus = "error"

        tap(navHost.current()!!.requireView().findViewById(BelsaroViewIds.viewLowerV))
        pumpUntil { navHost.destination == R.id.connectionErrorFragment }

        assertEquals(R.id.connectionErrorFragment, navHost.destination)
        // One error callback, no success callback, and the flow ends on the connection error
        // screen.
        assertEquals(1, ddsError.size)
        assertTrue(ddsSuccess.isEmpty())
    }

    @Test
    fun changingTheEntirePaycheckSettingsOpensTheEditListWithoutSubmitting() {
        val navHost = connectWith("entire")

        // Opens the edit list from the entire-paycheck review with isAmount false and the single
        // suggested row, without sending anything.
        tap(navHost.current()!!.requireView().findViewById(BelsaroViewIds.viewUpperB))

        val edit = navHost.current() as PayDistributionEditFragment
        assertEquals(false, edit.requireArguments().getBoolean("isAmount"))
        assertEquals(1, edit.viewModel.visibleBankValues.size)
        assertTrue(ddsSubmits().isEmpty())
    }

    @Test
    fun anEntirePaycheckWhoseSettingsAreLockedOffersNoChange() {
        // The stub's suggestion is changed before connecting so the account arrives with editing
        // locked, and the change button is then not shown.
        stub.ddsSuggested.getAsJsonObject("entire").getAsJsonObject("suggested_percent_allocations")
            .getAsJsonObject("entire_allocation_details").addProperty("allow_editing", false)
        val navHost = connectWith("entire")

        assertFalse(navHost.current()!!.requireView().findViewById<View>(BelsaroViewIds.viewUpperB).isShown)
    }

    @Test
    fun removingAnAccountLeavesTheSplitShortUntilResetBringsItBack() {
        val edit = choose(connectWith("split"), BelsaroViewIds.firstOptionButton)

        // Closing row 1 leaves only 60, which is under 100. Reset puts back 60 and 40 and clears
        // the banner.
        edit.row(1).binding.closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("60"), edit.viewModel.visibleBankValues.map { it.value })
        assertEquals(edit.getString(BelsaroStringIds.underTotalPercentMessage), edit.binding.titleText.text.toString())

        tap(edit.binding.primaryButton)
        assertEquals(listOf("60", "40"), edit.viewModel.visibleBankValues.map { it.value })
        assertEquals(null, edit.viewModel.bannerState.value)
    }

    @Test
    fun aDdsConfigTheServerRefusesEndsTheStartOnTheSetupError() {
        val errors = mutableListOf<LinkError>()
        // The stub refuses "dds-typo" at its validation/dds_config endpoint, so the start ends on
        // the client error screen with one INVALID_DDS_CONFIG error.
        val navHost = startLink(stub, LinkConfig(userToken = jwt(), sandbox = true).apply {
            ddsConfig = "dds-typo"
            onError = { errors += it }
        }).also { run = it }.navHost
        // Waits for both the error screen and the onError callback, since the assertions need
        // both.
        pumpUntil { navHost.current() is ErrorFragment && errors.isNotEmpty() }

        assertTrue(stub.requests.any { it.path!!.endsWith("validation/dds_config") })
        assertEquals(R.id.clientErrorFragment, navHost.destination)
        assertEquals(listOf(LinkError.Type.INVALID_DDS_CONFIG), errors.map { it.errorType })
    }
}

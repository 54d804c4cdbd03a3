package com.belsaro.ui.features.connection.paydistribution

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.belsaro.BelsaroLink
import com.belsaro.BelsaroMainActivity
import com.belsaro.BelsaroViewIds
import com.belsaro.LinkConfig
import com.belsaro.R
import com.belsaro.data.network.requests.AccountRequest
import com.belsaro.di.AppKoin
import com.belsaro.stub.ErrorReportsStandIn
import com.belsaro.stub.LinkApiStub
import com.belsaro.BelsaroStringIds
import com.belsaro.ui.features.connection.paydistribution.edit.PayDistributionEditFragment
import com.belsaro.ui.features.connection.paydistribution.edit.PayDistributionItemViewHolder
import com.belsaro.ui.components.BelsaroButton
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionEntireAllocFragment
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionEntireAllocProgress
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.global.usecases.AccountUseCase
import com.google.gson.Gson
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
 * The pay-distribution screens from BelsaroLink.start against the Link API stand-in. The login and
 * connecting screens that lead here are not in the build yet: the test leaves the connection as
 * they do (the item picked, its account created with the DDS config and connected with a
 * suggestion) and navigates from the start's NavController by the id the connecting screen uses.
 */
@RunWith(RobolectricTestRunner::class)
class PayDistributionJobsTest {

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

    private fun tap(view: View) {
        val x = view.width / 2f
        val y = view.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts a DDS link and leaves Acme's account connected with the stand-in's [suggestion]. */
    private fun startConnected(suggestion: String): NavHostFragment {
        stub.nextDdsSuggestion = suggestion
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BelsaroLink.start(host, LinkConfig(userToken = userToken(), sandbox = true).apply {
            apiHost = "${stub.url}/"
            ddsConfig = "dds-valid"
        })
        ErrorReportsStandIn().install()
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(BelsaroMainActivity::class.java, intent).also { opened = it }.setup().get()
        pumpUntil { activity.findViewById<View>(R.id.progressBar)?.visibility != View.VISIBLE }
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The connecting screen is not in the build: a plain fragment stands in where the submit leads.
        navHost.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
        }
        val koin = AppKoin.koinLazy.value
        val appState = koin.get<AppState>()
        appState.fieldsLiveData.value =
            Gson().fromJson("""{"dataPartner":{"id":"item-acme","name":"Acme Corp"}}""", DataPartnerAccount::class.java)
        // Nothing in the build sets the session's DDS config on AppState yet.
        appState.sessionId = "dds-valid"
        runBlocking {
            koin.get<AccountUseCase>().createAccount(
                AccountRequest("u", mapOf("username" to "jo", "password" to "pw"), "item-acme", "dds-valid", null, null))
        }
        shadowOf(Looper.getMainLooper()).idle()
        return navHost
    }

    @Test
    fun anEntirePaycheckIsReviewedAndSubmittedToTheStandIn() {
        val navHost = startConnected("entire")
        navHost.navController.navigate(BelsaroViewIds.toEntireAllocation)
        shadowOf(Looper.getMainLooper()).idle()
        val view = (navHost.current() as PayDistributionEntireAllocFragment).requireView()
        assertEquals("Checking", view.findViewById<TextView>(BelsaroViewIds.viewLowerB0).text.toString())
        assertEquals("Entire paycheck", view.findViewById<TextView>(BelsaroViewIds.viewLowerC0).text.toString())

        tap(view.findViewById(BelsaroViewIds.viewLowerV))
        pumpUntil { stub.requests.any { it.path!!.endsWith("_dds") } }

        assertEquals("""{"dds_update":{"dds_config":"dds-valid","allocations":[{"id":"acct-1","type":"percent","value":"remainder"}]}}""",
            stub.requests.last { it.path!!.endsWith("_dds") }.body.readUtf8())
        assertEquals(R.id.linkItemConnectingFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun aPercentSplitIsChosenEditedRefusedWhileItDoesNotAddUpAndSubmitted() {
        val navHost = startConnected("split")
        navHost.navController.navigate(BelsaroViewIds.toAllocationTypeSelection)
        shadowOf(Looper.getMainLooper()).idle()
        navHost.current()!!.requireView().findViewById<View>(BelsaroViewIds.firstOptionButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = navHost.current() as PayDistributionEditFragment
        fun row(position: Int) = edit.binding.recyclerView.findViewHolderForAdapterPosition(position) as PayDistributionItemViewHolder
        assertEquals(listOf("Checking", "Savings"), (0..1).map { row(it).binding.secondaryLabel.text.toString() })

        row(1).binding.textInput.setText("50")
        tap(edit.binding.actionButton)
        assertEquals(edit.getString(BelsaroStringIds.aboveTotalPercentMessage), edit.binding.titleText.text.toString())
        assertTrue(stub.requests.none { it.path!!.endsWith("_dds") })

        row(1).binding.textInput.setText("40")
        tap(edit.binding.actionButton)
        pumpUntil { stub.requests.any { it.path!!.endsWith("_dds") } }
        assertEquals("""{"dds_update":{"dds_config":"dds-valid","allocations":[{"id":"acct-1","type":"percent","value":"60"},{"id":"acct-2","type":"percent","value":"40"}]}}""",
            stub.requests.last { it.path!!.endsWith("_dds") }.body.readUtf8())
        assertEquals(R.id.linkItemConnectingFragment, navHost.navController.currentDestination?.id)
    }

    /** The DDS submits the stand-in received, as their JSON bodies. */
    private fun ddsSubmits() = stub.requests.filter { it.path!!.endsWith("_dds") }.map { it.body.clone().readUtf8() }

    @Test
    fun anAmountSplitSendsTheRemainderToThePrimaryAccount() {
        val navHost = startConnected("split")
        navHost.navController.navigate(BelsaroViewIds.toAllocationTypeSelection)
        shadowOf(Looper.getMainLooper()).idle()
        navHost.current()!!.requireView().findViewById<View>(BelsaroViewIds.secondOptionButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = navHost.current() as PayDistributionEditFragment

        tap(edit.binding.actionButton)
        pumpUntil { ddsSubmits().isNotEmpty() }

        assertEquals(listOf("""{"dds_update":{"dds_config":"dds-valid","allocations":[{"id":"acct-1","type":"amount","value":"250"},{"id":"acct-2","type":"amount","value":"remainder"}]}}"""),
            ddsSubmits())
    }

    @Test
    fun changingTheEntirePaycheckSettingsOpensTheEditListWithoutSubmitting() {
        val navHost = startConnected("entire")
        navHost.navController.navigate(BelsaroViewIds.toEntireAllocation)
        shadowOf(Looper.getMainLooper()).idle()

        tap(navHost.current()!!.requireView().findViewById(BelsaroViewIds.viewUpperB))

        val edit = navHost.current() as PayDistributionEditFragment
        assertEquals(false, edit.requireArguments().getBoolean("isAmount"))
        assertEquals(1, edit.viewModel.visibleBankValues.size)
        assertTrue(ddsSubmits().isEmpty())
    }

    @Test
    fun whileVerifyingAfterAUserActionBackIsHeldAndTheTimeoutEndsInDone() {
        val navHost = startConnected("entire")
        navHost.navController.navigate(BelsaroViewIds.payDistributionReviewFragment,
            bundleOf("PayDistributionEntireAllocProgress" to PayDistributionEntireAllocProgress(0, 55f)))
        shadowOf(Looper.getMainLooper()).idle()
        val view = (navHost.current() as PayDistributionEntireAllocFragment).requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(BelsaroViewIds.viewLowerF3).visibility)

        opened!!.get().onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.payDistributionReviewFragment, navHost.navController.currentDestination?.id)

        // the stand-in's customization sets the DDS (deposit switch) timeout to 2 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("Done", view.findViewById<BelsaroButton>(BelsaroViewIds.viewLowerV).text)
    }
}

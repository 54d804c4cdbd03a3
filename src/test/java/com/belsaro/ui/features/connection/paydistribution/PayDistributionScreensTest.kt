/*
 * Shows the allocation-type and success fragments alone in a plain AppCompatActivity. Their Koin
 * lookups resolve from AppKoin's instance, loaded with the SDK's modules plus testModule. init
 * points the analytics URL property and a declared LinkSession at the stub before the modules
 * load. close unloads the same module lists and stops the stub. Tests write AppState directly
 * before showing a fragment, because the fragment reads it as it is created.
 */
package com.belsaro.ui.features.connection.paydistribution

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.belsaro.BelsaroStringIds
import com.belsaro.LinkConfig
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.internal.AnalyticsEnvironment
import com.belsaro.data.network.jwt
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.data.repositories.BelsaroRepository
import com.belsaro.data.repositories.ProfileRepository
import com.belsaro.data.repositories.RefreshRepository
import com.belsaro.data.repositories.SettingsRepository
import com.belsaro.di.AppKoin
import com.belsaro.di.AuthRepositoryFactory
import com.belsaro.di.DataRepositoryProvider
import com.belsaro.di.LinkRepositoryFactory
import com.belsaro.di.PayDistributionReviewProvider
import com.belsaro.di.PayDistributionReviewViewModelFactory2
import com.belsaro.di.ProgressInterruptionFactoryDefinition
import com.belsaro.di.RepositorySingleDefinition
import com.belsaro.stub.LinkApiStub
import com.belsaro.ui.features.connection.paydistribution.models.PartialPd
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionAction
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionAllocationTypeSelectionFragment
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionSuccessFragment
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionViewModel
import com.belsaro.ui.features.connection.paydistribution.review.ReviewViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.global.usecases.SearchUseCase
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.widget.TextView

/**
 * The allocation-type and success screens as the program builds them: its Koin lookups go to the SDK's own Koin instance
 * (AppKoin) with the start's modules, over a session whose apiHost is the Link API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PayDistributionScreensTest {
    private val stub = LinkApiStub().start()
    /**
     * The application context is assigned before getKoin returns the Koin used by every lookup
     * below.
     */
    private val koin = AppKoin.instance.let {
        AppKoin.appContext = ApplicationProvider.getApplicationContext()
        AppKoin.getKoin()
    }
    /**
     * Supplies the repositories, the SearchUseCase (as a single over five lookups), the review and
     * progress states, and the PayDistributionViewModel that these fragments resolve.
     */
    private val testModule = module {
        factory<RefreshRepository>(definition = AuthRepositoryFactory)
        factory<ProfileRepository>(definition = LinkRepositoryFactory)
        factory<SettingsRepository>(definition = DataRepositoryProvider)
        factory<BelsaroRepository>(definition = RepositorySingleDefinition)
        single { SearchUseCase(get(), get(), get(), get(), get()) }
        factory<ReviewViewModel>(definition = PayDistributionReviewProvider)
        factory<ProgressInterruptionState>(definition = ProgressInterruptionFactoryDefinition)
        viewModel<PayDistributionViewModel>(definition = PayDistributionReviewViewModelFactory2)
    }
    /**
     * A getter, so each read resolves AppState from Koin again instead of caching one instance.
     */
    private val appState: AppState get() = koin.get()

    init {
        // The trailing slash is appended to the stub URL for the analytics endpoint.
        System.setProperty(AnalyticsEnvironment.URL_PROPERTY, stub.url + "/")
        // allowOverride replaces any LinkSession already declared, so the session's apiHost is
        // this test's stub.
        koin.declare(LinkSession(LinkConfig(jwt(), sandbox = true).apply { apiHost = stub.url }), allowOverride = true)
        // allowOverride lets testModule's definitions replace same-typed ones from
        // AppKoin.koinModules.
        koin.loadModules(AppKoin.koinModules + testModule, allowOverride = true)
    }

    @After fun close() {
        // Unloads the same lists that init loaded.
        koin.unloadModules(AppKoin.koinModules + testModule)
        stub.stop()
    }

    /**
     * The theme is set before setup inflates anything. commitNow adds the fragment synchronously,
     * and idling the looper runs its pending work before the view is returned.
     */
    private fun <F : Fragment> show(fragment: F): F {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_Belsaro)
        controller.setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun partner() {
        appState.fieldsLiveData.value =
            Gson().fromJson("""{"dataPartner":{"id":"item-acme","name":"Acme Corp"}}""", DataPartnerAccount::class.java)
    }

    @Test fun `the allocation type screen names the company and reports itself opened`() {
        partner()
        // With allow_changing_allocation_type true, the type screen can open for this account.
        appState.connectionLiveData.value = Gson().fromJson(
            """{"id":"account-1","dds":{"suggested":{"allow_changing_allocation_type":true}}}""", AccountResponse::class.java)

        val view = show(PayDistributionAllocationTypeSelectionFragment()).requireView()

        // The title is expected to be formatted with the session's subtitle.
        val company = koin.get<LinkSession>().subtitle
        assertEquals(view.context.getString(BelsaroStringIds.allocationTypeSelectionTitle, company),
            view.findViewById<TextView>(R.id.descriptionLabel).text.toString())
        // Polls the stub's analytics events every 20 ms, up to 250 times (about 5 seconds), until
        // one mentions the screen.
        assertTrue(generateSequence { Thread.sleep(20); stub.analyticsEvents.toString() }.take(250)
            .any { it.contains("Allocation Type Selection") })
    }

    @Test fun `a partial success shows what switched and what failed`() {
        partner()
        // The mapping's "$partner" placeholder is escaped so Kotlin keeps it literal.
        appState.mappingLiveData.value =
            mapOf("bank_failed" to ErrorMapping("\$partner could not switch", null, null, null, null, null, true))
        // A partial result on bank_failed with an update action makes the success screen show the
        // entire-plan layout with the tried-from texts and the fine-grain title.
        appState.payDistributionState = PartialPd("bank_failed")
        appState.requestType = PayDistributionAction.DIRECT_DEPOSIT_UPDATE

        val view = show(PayDistributionSuccessFragment()).requireView()

        val context = view.context
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.entirePlanLayout).visibility)
        assertEquals(context.getString(BelsaroStringIds.WE_TRIED_TO_SWITCH_FROM_ALLOC), view.findViewById<TextView>(R.id.allocText).text.toString())
        assertEquals(context.getString(BelsaroStringIds.SWITCH_TO_DEPOSIT_INFO), view.findViewById<TextView>(R.id.allocLabel).text.toString())
        assertEquals(context.getString(BelsaroStringIds.TITLE_PAY_DISTRIBUTION_FINE_GRAIN), view.findViewById<TextView>(R.id.entirePlanText).text.toString())
    }
}

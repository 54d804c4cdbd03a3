package com.belsaro.ui.features.connection.paydistribution

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.belsaro.BelsaroStringIds
import com.belsaro.LinkConfig
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.internal.AnalyticsEnvironment
import com.belsaro.data.network.jwt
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
import com.belsaro.di.RepositorySingleDefinition
import com.belsaro.stub.LinkApiStub
import com.belsaro.ui.features.connection.paydistribution.models.PartialPd
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionAction
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionSuccessFragment
import com.belsaro.ui.features.connection.paydistribution.review.ReviewViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.global.usecases.SearchUseCase
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.widget.TextView

/**
 * The success screen as the program builds it: its Koin lookups go to the SDK's own Koin instance
 * (AppKoin) with the start's modules, over a session whose apiHost is the Link API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PayDistributionSuccessFragmentTest {
    private val stub = LinkApiStub().start()
    private val koin = AppKoin.instance.let {
        AppKoin.appContext = ApplicationProvider.getApplicationContext()
        AppKoin.getKoin()
    }
    private val testModule = module {
        factory<RefreshRepository>(definition = AuthRepositoryFactory)
        factory<ProfileRepository>(definition = LinkRepositoryFactory)
        factory<SettingsRepository>(definition = DataRepositoryProvider)
        factory<BelsaroRepository>(definition = RepositorySingleDefinition)
        single { SearchUseCase(get(), get(), get(), get(), get()) }
        factory<ReviewViewModel>(definition = PayDistributionReviewProvider)
    }

    init {
        System.setProperty(AnalyticsEnvironment.URL_PROPERTY, stub.url + "/")
        koin.declare(LinkSession(LinkConfig(jwt(), sandbox = true).apply { apiHost = stub.url }), allowOverride = true)
        koin.loadModules(AppKoin.koinModules + testModule, allowOverride = true)
    }

    @After fun close() {
        koin.unloadModules(AppKoin.koinModules + testModule)
        stub.stop()
    }

    private fun show(): PayDistributionSuccessFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_Belsaro)
        controller.setup()
        val fragment = PayDistributionSuccessFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test fun `a partial success shows what switched and what failed`() {
        val appState: AppState = koin.get()
        appState.fieldsLiveData.value =
            Gson().fromJson("""{"dataPartner":{"id":"item-acme","name":"Acme Corp"}}""", DataPartnerAccount::class.java)
        appState.mappingLiveData.value =
            mapOf("bank_failed" to ErrorMapping("\$partner could not switch", null, null, null, null, null, true))
        appState.payDistributionState = PartialPd("bank_failed")
        appState.requestType = PayDistributionAction.DIRECT_DEPOSIT_UPDATE

        val view = show().requireView()

        val context = view.context
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.entirePlanLayout).visibility)
        assertEquals(context.getString(BelsaroStringIds.WE_TRIED_TO_SWITCH_FROM_ALLOC), view.findViewById<TextView>(R.id.allocText).text.toString())
        assertEquals(context.getString(BelsaroStringIds.SWITCH_TO_DEPOSIT_INFO), view.findViewById<TextView>(R.id.allocLabel).text.toString())
        assertEquals(context.getString(BelsaroStringIds.TITLE_PAY_DISTRIBUTION_FINE_GRAIN), view.findViewById<TextView>(R.id.entirePlanText).text.toString())
    }
}

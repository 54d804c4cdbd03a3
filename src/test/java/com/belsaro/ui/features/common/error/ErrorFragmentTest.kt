/*
 * Puts the stub server behind the SDK's Koin instance with a session whose onError collects each
 * reported LinkError. show() then posts a missing-data error and attaches ErrorFragment to a
 * themed activity. The tests check the texts shown, the single onError report, and the details
 * that the details button stores in AppState.accountState. Each test loads the modules again with
 * override allowed and unloads them afterwards, so instances from one test are not reused by the
 * next.
 */
package com.belsaro.ui.features.common.error

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.belsaro.BelsaroStringIds
import com.belsaro.LinkConfig
import com.belsaro.LinkError
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.internal.AnalyticsEnvironment
import com.belsaro.data.network.jwt
import com.belsaro.di.AppKoin
import com.belsaro.stub.LinkApiStub
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.LinkErrorHolder
import com.belsaro.ui.global.ThrowableError
import com.belsaro.ui.global.models.MissingDataException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The error screen as the program builds it, in the SDK's own Koin instance with the start's modules
 * over a session whose apiHost is the Link API stand-in. The view model is declared as AppModule2
 * declares it (AppModule2 itself is not loaded yet).
 */
@RunWith(RobolectricTestRunner::class)
class ErrorFragmentTest {
    /**
     * One server per test instance, stopped in close.
     */
    private val stub = LinkApiStub().start()
    private val errors = mutableListOf<LinkError>()
    /**
     * The application context is assigned before getKoin is called, so the container is obtained
     * with the context already in place.
     */
    private val koin = AppKoin.instance.let {
        AppKoin.appContext = ApplicationProvider.getApplicationContext()
        AppKoin.getKoin()
    }
    private val screenModule = module {
        viewModel { ErrorViewModel(belsaroApi = get(), linkErrorState = get(), appState = get(), screenEventManager = get()) }
    }

    init {
        // The analytics URL is set to the stub before any module is loaded.
        System.setProperty(AnalyticsEnvironment.URL_PROPERTY, stub.url + "/")
        // A generated JWT, with apiHost on the stub and onError collecting each error for the
        // asserts.
        val config = LinkConfig(jwt(), sandbox = true).apply { apiHost = stub.url; onError = { errors += it } }
        // Declared with override, so this test's session replaces one left from an earlier test.
        koin.declare(LinkSession(config), allowOverride = true)
        koin.loadModules(AppKoin.koinModules + screenModule, allowOverride = true)
    }

    @After fun close() {
        // Unloading the same module list frees its instances, so the next test builds new ones.
        koin.unloadModules(AppKoin.koinModules + screenModule)
        stub.stop()
    }

    private fun show(): View {
        // The error is in place before the fragment exists, so the fragment finds it when it
        // starts.
        koin.get<LinkErrorHolder>().errorState.value = ThrowableError(MissingDataException, true)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, so the fragment's views are inflated under it.
        controller.get().setTheme(R.style.Theme_Belsaro)
        controller.setup()
        val fragment = ErrorFragment()
        // commitNow attaches the fragment at once; idling then runs the work it posts.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.requireView()
    }

    @Test fun `missing items show the setup error and report it to onError once`() {
        val view = show()
        val context = view.context
        assertEquals(context.getString(BelsaroStringIds.errorSetupTitle), view.findViewById<TextView>(R.id.largeTitleLabel).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.mediumTitleLabel).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.errorDetailsButton).visibility)
        // Exactly one error is reported, with type INVALID_ITEMS.
        assertEquals(listOf(LinkError.Type.INVALID_ITEMS), errors.map { it.errorType })
        // The reported message is the same text the screen shows as its description.
        assertEquals(view.findViewById<TextView>(R.id.description).text.toString(), errors.single().errorMessage)
    }

    @Test fun `the details link hands the error type, message and details to the details screen`() {
        val view = show()
        view.findViewById<View>(R.id.errorDetailsButton).performClick()
        // The button stores the details in AppState.accountState, which the details screen reads.
        val details = koin.get<AppState>().accountState!!
        assertEquals("invalid_items", details.errorType)
        // The details end with the reason line for the invalid custom items.
        assertEquals("Reason: invalid custom items", details.details.lines().last())
    }
}

package com.belsaro.ui.features.userprofile

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.belsaro.BelsaroLink
import com.belsaro.BelsaroMainActivity
import com.belsaro.LinkConfig
import com.belsaro.R
import com.belsaro.stub.ErrorReportsStandIn
import com.belsaro.stub.LinkApiStub
import com.belsaro.ui.features.intro.IntroFragment
import com.belsaro.ui.features.search.SearchFragment
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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

/** The user profile, reached from BelsaroLink.start against the Link API stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserProfileJobsTest {

    private val stub = LinkApiStub().start()
    private var opened: ActivityController<BelsaroMainActivity>? = null
    private val token = userToken()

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

    /** The customization turns the employment-history flow on, and the user already has [items] linked. */
    private fun userWithAccounts(vararg items: String) {
        stub.customization.getAsJsonObject("body").add("employment_history_flow", JsonParser.parseString(
            """{"enabled": true, "min_employment_length": 12, "min_employment_length_label": "12 months",
               "intro_title": "Your work history", "intro_subtitle": "", "intro_primary_button_title": "Continue",
               "doc_upload_enabled": true, "doc_upload_button_title": "Upload documents"}"""))
        val http = OkHttpClient()
        items.forEach { item ->
            val body = """{"item": "$item", "credentials": {"username": "a", "password": "b"}}"""
            http.newCall(Request.Builder().url("${stub.url}/link/v2/accounts").header("Authorization", "Bearer $token")
                .post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
        }
    }

    /** A finger down and up at the view's centre. */
    private fun tap(view: View) {
        val t = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun start(): NavHostFragment {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BelsaroLink.start(host, LinkConfig(userToken = token, sandbox = true).apply { apiHost = "${stub.url}/" })
        ErrorReportsStandIn().install()
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(BelsaroMainActivity::class.java, intent).also { opened = it }.setup().get()
        pumpUntil { activity.findViewById<View>(R.id.progressBar)?.visibility != View.VISIBLE }
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    @Test
    fun startOpensTheProfileWithTheUsersAccountsAndTheirIdentities() {
        userWithAccounts("item-acme", "item-globex")
        val navHost = start()
        tap((navHost.childFragmentManager.primaryNavigationFragment as IntroFragment).binding.primaryButton)
        // Search lists the user's connections in its badge, which leads to the profile.
        val badge = { (navHost.childFragmentManager.primaryNavigationFragment as? SearchFragment)?.view?.let { _ ->
            (navHost.childFragmentManager.primaryNavigationFragment as SearchFragment).binding.navigationBar.binding.connectionsBadge } }
        pumpUntil { badge()?.visibility == View.VISIBLE }
        badge()!!.performClick()
        pumpUntil { navHost.navController.currentDestination?.id == R.id.profileFragment }
        assertEquals(R.id.profileFragment, navHost.navController.currentDestination?.id)
        val profile = navHost.childFragmentManager.primaryNavigationFragment as UserProfileFragment
        val vm = profile.viewModel.value
        pumpUntil { vm.items.value.size == 2 && vm.items.value.none { it.isLoading } }
        assertEquals(listOf("Acme Corp", "Globex"), vm.items.value.map { it.linkItemName }.sorted())
        assertTrue(vm.items.value.all { it.details == com.belsaro.ui.global.models.Text("12 months") })
    }
}

/*
 * Robolectric tests of how BelsaroLink.start and close drive a session. Each test starts from a
 * plain host Activity, reads the Intent that start() queued on that host, checks its target class
 * and builds that activity itself. Every controller is kept in opened, so closeOpened can destroy
 * any that is still alive after the test. The session state lives in BelsaroLink, which is why the
 * tests check that a second start is ignored and that a close is used up once.
 */
package com.belsaro

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class BelsaroLinkStartTest {

    private val opened = mutableListOf<ActivityController<out Activity>>()

    init {
        // Activities get their own (visual) contexts, as on a device, so they have a display.
        System.setProperty("robolectric.createActivityContexts", "true")
        reportErrorsToStandIn()
    }

    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** An unsigned JWT with the claims a client backend gives (client_id, user_id, exp). */
    private val userToken: String = run {
        // The token has a header and a payload but an empty signature after the trailing dot. exp
        // is one hour ahead in seconds: a clock at 1000000000000 ms gives 1000000000 + 3600 =
        // 1000003600.
        val enc = java.util.Base64.getUrlEncoder().withoutPadding()
        val exp = System.currentTimeMillis() / 1000 + 3600
        enc.encodeToString("""{"alg":"none"}""".toByteArray()) + "." +
            enc.encodeToString("""{"client_id":"c","user_id":"u","exp":$exp}""".toByteArray()) + "."
    }

    private fun config(compose: Boolean = false) = LinkConfig(userToken = userToken, sandbox = true).apply {
        // A loopback port that these tests start nothing on, so the SDK's requests go to no
        // outside host.
        apiHost = "http://127.0.0.1:1"
        composeNavigation = compose
    }

    /** Starts the SDK from [host] and creates the activity that start() asked for. */
    private fun <T : Activity> startAndOpen(host: Activity, expected: Class<T>, config: LinkConfig): T {
        BelsaroLink.start(host, config)
        // nextStartedActivity removes the Intent it returns. A later read therefore gives null
        // unless start() queued another one, which secondStartWhileOneRunsIsIgnored depends on.
        val intent: Intent = shadowOf(host).nextStartedActivity
        assertEquals(expected.name, intent.component?.className)
        return Robolectric.buildActivity(expected, intent).also { opened += it }.setup().get()
    }

    @After
    fun closeOpened() {
        // Skips any controller a test has already destroyed itself, as
        // closeFinishesTheSessionAndALaterStartRuns does with its first run.
        opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    @Test
    fun startFromAnActivityOpensMainActivityOnItsGraph() {
        val activity = startAndOpen(host(), BelsaroMainActivity::class.java, config())
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.INTRO_FLOW, navHost.navController.currentDestination?.id)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun composeNavigationOpensComposeActivity() {
        val activity = startAndOpen(host(), BelsaroComposeActivity::class.java, config(compose = true))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun secondStartWhileOneRunsIsIgnored() {
        val host = host()
        startAndOpen(host, BelsaroMainActivity::class.java, config())
        BelsaroLink.start(host, config())
        // While the first session is open, start() queues no new activity on the host.
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun closeFinishesTheSessionAndALaterStartRuns() {
        var closed = 0
        val host = host()
        val first = startAndOpen(host, BelsaroMainActivity::class.java, config().apply { onClose = { closed++ } })
        BelsaroLink.close()
        // The effects of close() arrive through the main looper, so the looper is idled before
        // checking isFinishing and the callback count.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(first.isFinishing)
        assertEquals(1, closed)
        opened.single().pause().stop().destroy()

        val second = startAndOpen(host, BelsaroMainActivity::class.java, config())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("the consumed close event does not finish the next session", second.isFinishing)
    }

    @Test
    fun aCloseWhileNothingRunsDoesNotEndTheNextSession() {
        // A close() with no session running must not leave behind an event that finishes the next
        // session's activity.
        BelsaroLink.close()
        val activity = startAndOpen(host(), BelsaroMainActivity::class.java, config())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
    }
}

package com.belsaro.ui.features.search

import android.app.Activity
import com.belsaro.BelsaroComposeActivity
import com.belsaro.BelsaroLink
import com.belsaro.LinkConfig
import com.belsaro.data.network.jwt
import com.belsaro.endLink
import com.belsaro.pumpUntil
import com.belsaro.reportErrorsToStandIn
import com.belsaro.stub.LinkApiStub
import com.belsaro.tap
import com.belsaro.ui.features.intro.IntroFragment
import androidx.core.view.isVisible
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

// The nav transitions' PathEasing iterates its path with androidx.graphics.path, whose native library a JVM run
// cannot load; instrumented by Robolectric, its System.loadLibrary is skipped and the SDK 35 platform iterator runs
// (on the native graphics, where a path begins at 0,0 as on a device).
@Config(instrumentedPackages = ["androidx.graphics.path"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
/** With composeNavigation, the Compose nav host opens the intro, and its Continue leads to search. */
class ComposeNavigationJobTest {

    private val stub = LinkApiStub().start()
    private var run: ActivityController<BelsaroComposeActivity>? = null

    @After
    fun tearDown() = endLink(run, stub)

    @Test
    fun theComposeHostOpensTheIntroAndContinueLeadsToSearchWithoutTheIntroBehind() {
        System.setProperty("robolectric.createActivityContexts", "true")
        System.setProperty("belsaro.analytics.url", "${stub.url}/")
        reportErrorsToStandIn()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BelsaroLink.start(host, LinkConfig(userToken = jwt(), sandbox = true).apply { apiHost = "${stub.url}/"; composeNavigation = true })
        val activity = Robolectric.buildActivity(BelsaroComposeActivity::class.java, shadowOf(host).nextStartedActivity)
            .also { run = it }.setup().get()
        val fragments = activity.supportFragmentManager
        pumpUntil { (fragments.fragments.firstOrNull() as? IntroFragment)?.binding?.content?.isVisible == true }
        val intro = fragments.fragments.first() as IntroFragment

        tap(intro.binding.primaryButton)
        pumpUntil { fragments.fragments.any { it is SearchFragment && it.view != null } }
        assertTrue(fragments.fragments.toString(), fragments.fragments.any { it is SearchFragment })
        // Intro left the back stack: Back from search has nothing to go back to in the nav host.
        activity.onBackPressedDispatcher.onBackPressed()
        pumpUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}

package com.belsaro.ui.features.connection

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.belsaro.R
import com.belsaro.allViews
import com.belsaro.clickText
import com.belsaro.current
import com.belsaro.pickInSearch
import com.belsaro.pumpUntil
import com.belsaro.stub.LinkApiStub
import com.belsaro.tap
import com.belsaro.ui.components.BelsaroTextField
import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment
import com.belsaro.ui.features.connection.connecting.LinkItemConnectingFragment
import com.belsaro.ui.features.intro.IntroFragment
import com.belsaro.ui.features.search.SearchFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.util.concurrent.CountDownLatch

// What the connection area's start-through tests share: from the intro to Connect on an item's login form.

internal val NavHostFragment.destination: Int? get() = navController.currentDestination?.id

/** Waits until the screen at [destination] shows its view, and returns it. */
internal fun NavHostFragment.awaitScreen(destination: Int): Fragment {
    pumpUntil { this.destination == destination && current()?.view != null }
    org.junit.Assert.assertEquals(destination, this.destination)
    return current()!!
}

/** Types [texts] into the screen's text fields, in order. */
internal fun type(screen: Fragment, vararg texts: String) {
    allViews(screen.requireView()).filterIsInstance<BelsaroTextField>().zip(texts.toList()) { field, text ->
        allViews(field).filterIsInstance<EditText>().single().setText(text)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Intro's Continue, the item found in search, its login form filled in and Connect tapped; with [hold], the stand-in
 * holds its answer (until its gate is counted down, or 10 s), and the connecting screen waits for it.
 */
internal fun loginTo(stub: LinkApiStub, navHost: NavHostFragment, hold: Boolean = false) {
    tap((navHost.current() as IntroFragment).binding.primaryButton)
    pumpUntil { navHost.current() is SearchFragment && navHost.current()!!.view != null }
    pickInSearch(navHost.current() as SearchFragment, "acme", "Acme Corp")
    pumpUntil { navHost.current() is LinkItemLoginFragment && allViews(navHost.current()!!.requireView()).any { it is BelsaroTextField } }
    val login = navHost.current()!!
    type(login, "jo", "secret")
    if (hold) stub.accountCreationGate = CountDownLatch(1) else answerOnceConnectingStarts(stub, navHost)
    clickText(login.requireView(), login.getString(R.string.loginConnect))
}

/**
 * The connecting screen takes the account it finds when it starts observing for a stale one and drops it, so the
 * stand-in answers the account creation (or reauthentication) once that screen has started, as a server slower than
 * the screen does.
 */
internal fun answerOnceConnectingStarts(stub: LinkApiStub, navHost: NavHostFragment) {
    val gate = CountDownLatch(1).also { stub.accountCreationGate = it }
    navHost.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) { if (f is LinkItemConnectingFragment) gate.countDown() }
    }, false)
}

/**
 * Moves the main looper's clock only as the test waits (pumpUntil, idleFor). Robolectric otherwise moves it a frame on
 * for every frame asked for, and the connecting screen's endless animations ask for frames without end, so one idle()
 * on that screen runs its 90 s pending wait out, however soon the server answers.
 */
internal fun clockOnlyAsTheTestWaits() = ShadowChoreographer.setPaused(true)

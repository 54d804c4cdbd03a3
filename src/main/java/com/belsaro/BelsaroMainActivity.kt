/*
 * Hosts the fragment-based SDK flow. It builds the navigation graph with a start entry marked
 * IS_ROOT, then collects navigation commands and observes state in lifecycle coroutines.
 * Dependencies are resolved lazily from Koin on first use. Back presses pop the stack; at its
 * bottom they close the session through dispatchCloseLink, which logs analytics, runs the
 * session's onClose callback and finishes. On destroy the SDK modules are unloaded and the running
 * flag is cleared, so a new session can start.
 */
package com.belsaro

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.UiEventsDispatcher
import com.belsaro.common.sentry.ExceptionHandler
import com.belsaro.ui.global.LinkErrorHolder
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.di.AppKoin
import com.belsaro.di.KoinAware
import com.belsaro.navigation.NavigationDispatcher
import kotlinx.coroutines.launch

internal class BelsaroMainActivity : AppCompatActivity(), KoinAware {

    private val analytics: LinkEventTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AnalyticsTrackerResolver(this))
    private val link: LinkSession by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LinkViewModelResolver(this))
    /** Read by ErrorStateCollector and observeState (the error screens' routing). */
    @JvmField internal val sessionLazy: Lazy<ExceptionHandler> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SentryReporterResolver(this))
    internal val koinLazy: Lazy<LinkErrorHolder> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, GlobalStateResolver(this))
    /**
     * Looked up in Koin on first access, not when the activity is constructed.
     */
    private val navigationDispatcher: NavigationDispatcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<NavigationDispatcher>()
    }
    private val uiEventsDispatcher: UiEventsDispatcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<UiEventsDispatcher>()
    }
    /**
     * Assumes the first fragment in the manager is the NavHostFragment from activity_main;
     * otherwise the index or the cast throws.
     */
    internal val navController: NavController by lazy {
        (supportFragmentManager.fragments[0] as NavHostFragment).navController
    }

    @JvmName("findTopFragment")
    internal fun findTopFragment(): Fragment? {
        // Returns the last child that is added, shown and attached, or null when there is none.
        return supportFragmentManager.fragments[0]
            .childFragmentManager.fragments.lastOrNull {
                it.isAdded && !it.isHidden && !it.isDetached
            }
    }

    internal fun dispatchCloseLink(button: String?) {
        analytics.analytics.trackEvent(
            AnalyticsEvent2.LINK_CLOSED, mapOf("button" to button)
        )
        analytics.uiEventsDispatcher.dispatchUiEvent("link closed")
        // onClose is optional; when it is null the callback is skipped, but the activity still
        // finishes.
        link.onClose?.invoke()
        finish()
    }

    // Pops until one of the listed destinations or a root entry is on top
    internal fun popToKnownDestination() {
        val desiredIdList = listOf(
            R.id.knownDestinationFirst,
            R.id.knownDestinationSecond,
            R.id.knownDestinationThird
        )
        // The loop stops with one entry left, so the start entry is never popped. For a stack A
        // (root), B, C with no listed destinations, it pops C, checks B, pops B and stops at A.
        while (navController.previousBackStackEntry != null) {
            navController.popBackStack()
            // getBoolean gives false for a missing key; the elvis covers a missing entry or
            // missing arguments.
            val isRootNavEntry = navController.currentBackStackEntry
                ?.arguments?.getBoolean("IS_ROOT")
                ?: false
            val desiredId = desiredIdList.firstOrNull { id ->
                navController.currentBackStackEntry?.destination?.id == id
            }
            if (desiredId != null || isRootNavEntry) {
                return
            }
        }
    }

    internal fun popToRootDestination() {
        while (navController.previousBackStackEntry != null) {
            navController.popBackStack()
            val backStackEntry =
                navController.currentBackStackEntry ?: continue
            val isRootNavEntry = backStackEntry
                .arguments?.getBoolean("IS_ROOT")
                ?: false
            if (isRootNavEntry) {
                break
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance is closed instead of being rebuilt
        if (savedInstanceState?.getByte("isCreated") != null) {
            finish()
            return
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_main)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The start entry is marked IS_ROOT here, which is the stop point for both pop helpers.
        val startArgs = bundleOf("IS_ROOT" to true)
        navController.setGraph(R.navigation.nav_graph, startArgs)

        // BelsaroLink.close() closes the session once: the event is consumed, so a later session's
        // activity does not finish on it.
        BelsaroLink.closeSdkEvent.observe(this, FunctionObserver2(ClearErrorHandler(this)))
        // Each command is a function applied to this activity's navController while the lifecycle
        // scope is active.
        lifecycleScope.launch {
            navigationDispatcher.commands.collect { command ->
                command(navController)
            }
        }
        lifecycleScope.launch { observeState(this@BelsaroMainActivity) }
        onBackPressedDispatcher.addCallback(this) {
            // When nothing is behind the current entry, back closes the session and reports "back"
            // as the button.
            if (navController.previousBackStackEntry != null) {
                navController.popBackStack()
            } else {
                dispatchCloseLink("back")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (AppKoin.appContext != null) {
            AppKoin.koinLazy.value.unloadModules(AppKoin.koinModules)
        }

        BelsaroLink.isRunning = false
    }

    override fun onPostResume() {
        // Exceptions thrown by the superclass here are printed and swallowed rather than crashing
        // the activity.
        try {
            super.onPostResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Marks the state so that a restore is detected in onCreate
        outState.putByte("isCreated", 1)
        super.onSaveInstanceState(outState)
    }
}

package com.belsaro

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.di.AppKoin
import com.belsaro.di.KoinAware
import androidx.compose.runtime.currentComposer
import com.belsaro.ui.navigation.AppRoutesKt

internal class BelsaroComposeActivity : FragmentActivity(), KoinAware {

    internal val analyticsLazy: Lazy<LinkEventTracker> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AnalyticsLazy(this))
    internal val linkLazy: Lazy<LinkSession> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LinkSessionLazy(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance is closed instead of being rebuilt
        if (savedInstanceState?.getByte("isCreated") != null) {
            finish()
            return
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            AppRoutesKt.AppRoutes(currentComposer, 0)
        }

        // Observing with this activity as owner stops delivery once it is destroyed; the event is
        // consumed, so a later session's activity does not finish on it.
        BelsaroLink.closeSdkEvent.observe(this, FunctionObserver(LinkClosedHandler(this)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Modules are unloaded only after a session set the application context; the next start
        // loads them again.
        if (AppKoin.appContext != null) {
            AppKoin.koinLazy.value.unloadModules(AppKoin.koinModules)
        }

        // Clearing the flag lets BelsaroLink.start launch a new session; until then, repeated
        // starts return early.
        BelsaroLink.isRunning = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Marks the state so that a restore is detected in onCreate
        outState.putByte("isCreated", 1)
        super.onSaveInstanceState(outState)
    }
}

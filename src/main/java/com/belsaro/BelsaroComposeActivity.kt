package com.belsaro

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import com.belsaro.analytics.LinkAnalytics
import com.belsaro.di.AppKoin
import com.belsaro.di.KoinAware

internal class BelsaroComposeActivity : FragmentActivity(), KoinAware {

    private val analytics: LinkAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<LinkAnalytics>()
    }
    private val link: LinkSession by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<LinkSession>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance is closed instead of being rebuilt
        if (savedInstanceState?.getByte("isCreated") != null) {
            finish()
            return
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            BelsaroComposeApp()
        }

        // Observing with this activity as owner stops delivery once it is destroyed.
        BelsaroLink.closeSdkEvent.observe(this) {
            finish()
        }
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

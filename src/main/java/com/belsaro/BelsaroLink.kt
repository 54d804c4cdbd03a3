/*
 * Starts and closes an SDK session from the host app. start sets a running flag so that repeated
 * calls return early, discards any pending close event, registers a LinkSession built from the
 * config and loads the modules under a lock. It then launches one of two activities, chosen by the
 * config. close posts a one-shot event that the running activity observes in order to finish
 * itself.
 */
package com.belsaro

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belsaro.di.AppKoin
import com.belsaro.ui.utils.Event

public class BelsaroLink private constructor() {
    companion object {
        private val _closeSdkEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
        internal val closeSdkEvent: LiveData<Event<Unit>> = _closeSdkEvent
        internal var isRunning = false
        public fun close() {
            // LiveData's value setter must be called on the main thread.
            _closeSdkEvent.value = Event(Unit)
        }
        // Registers the session object on the root scope, then loads the SDK modules
        private inline fun <reified T: Any> initSession(
            clientContext: Context, config: T
        ) = synchronized(AppKoin.instance) {
            // Only the first session stores the application context; later sessions keep it.
            if (AppKoin.appContext == null) {
                AppKoin.appContext = clientContext.applicationContext
            }
            AppKoin.koinLazy.value.declare(config)

            AppKoin.koinLazy.value.loadModules(AppKoin.koinModules)
        }
        public const val version: String = "5.7.0"
        public fun start(context: Context, config: LinkConfig) {
            if (isRunning)
                return
            else
                isRunning = true
            // A close asked while no session ran does not end this one.
            closeSdkEvent.value?.consume()

            initSession<LinkSession>(
                clientContext = context,
                config = LinkSession(config)
            )
            if (config.composeNavigation) {
                context.startActivity(Intent(context, BelsaroComposeActivity::class.java))
            } else {
                context.startActivity(Intent(context, BelsaroMainActivity::class.java))
            }
        }
    }
}

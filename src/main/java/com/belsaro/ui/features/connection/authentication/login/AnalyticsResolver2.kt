/*
 * Resolves a LinkEventTracker from Koin each time it is invoked, which lets it back a lazy
 * property of any Koin component. No qualifier or parameters are passed, so only the unqualified
 * definition is looked up.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.analytics.LinkEventTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi

private class AnalyticsResolver2(
    private val component: KoinComponent,
) : Function0<LinkEventTracker> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): LinkEventTracker {
        // Scoped components resolve from their own scope, others from the root scope
        return if (component is KoinScopeComponent) {
            component.scope.get(LinkEventTracker::class, null, null)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(LinkEventTracker::class, null, null)
        }
    }
}

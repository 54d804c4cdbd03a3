/*
 * Looks up the LinkSession in Koin on each call. A component with its own scope resolves it from
 * that scope, and any other component resolves it from its Koin container. No qualifier or
 * parameters are passed.
 */
package com.belsaro.ui.features.search.payrollproviders

import com.belsaro.LinkSession
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

internal class ConfigResolver(
  private val component: KoinComponent
) : Function0<LinkSession> {

  override fun invoke(): LinkSession {
    val koinComponent = component
    return if (koinComponent is KoinScopeComponent) {
      koinComponent.scope.get(LinkSession::class, null, null)
    } else {
      koinComponent.getKoin().get(LinkSession::class, null, null)
    }
  }
}

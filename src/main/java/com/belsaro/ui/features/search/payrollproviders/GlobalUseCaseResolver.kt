/*
 * Looks up the FormSessionUseCase in Koin on each call. A KoinScopeComponent gets it from its own
 * scope, and every other component gets it from the Koin container. No qualifier or parameters are
 * passed, so the unqualified definition is used.
 */
package com.belsaro.ui.features.search.payrollproviders

import com.belsaro.ui.global.usecases.FormSessionUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

internal class GlobalUseCaseResolver(
  private val component: KoinComponent
) : Function0<FormSessionUseCase> {

  override fun invoke(): FormSessionUseCase {
    val koinComponent = component
    return if (koinComponent is KoinScopeComponent) {
      koinComponent.scope.get(FormSessionUseCase::class, null, null)
    } else {
      koinComponent.getKoin().get(FormSessionUseCase::class, null, null)
    }
  }
}

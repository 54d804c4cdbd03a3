/*
 * Sends the "Payroll Providers Employer Unavailable" event with its fixed properties. It goes
 * through the analytics of the sheet state's screenEventManager.
 */
package com.belsaro.ui.features.search.payrollproviders

import com.belsaro.analytics.events.PayrollProvidersEmployerUnavailableEvent

internal class TrackBottomSheetReference(
  private val receiver: UnsupportedProviderBottomSheetState
) : Function0<Unit> {

  override fun invoke(): Unit = receiver.screenEventManager.analytics.sendEvent("Payroll Providers Employer Unavailable", PayrollProvidersEmployerUnavailableEvent.properties)
}

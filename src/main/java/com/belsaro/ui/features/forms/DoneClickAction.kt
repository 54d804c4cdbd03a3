/*
 * Handles the done tap: logs the done-clicked analytics event without properties, then triggers
 * the activity's back navigation through its dispatcher.
 */
package com.belsaro.ui.features.forms

import com.belsaro.BelsaroMainActivity
import com.belsaro.analytics.events.AnalyticsEvent2

internal class DoneClickAction(
  val controller: FormViewModel3,
  val activity: BelsaroMainActivity
) : Function0<Unit> {
  override fun invoke() {
    controller.trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.DONE_CLICKED)
    this.activity.onBackPressedDispatcher.onBackPressed()
  }
}

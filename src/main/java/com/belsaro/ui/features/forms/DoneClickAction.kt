package com.belsaro.ui.features.forms

import com.belsaro.BelsaroMainActivity
import com.belsaro.analytics.Analytics
import com.belsaro.analytics.events.FormAnalyticsEvent

class DoneClickAction(
  val controller: FormController,
  val activity: BelsaroMainActivity
) : Function0<Unit> {
  override fun invoke() {
    // Logged before the back press is dispatched, so registered back callbacks handle leaving.
    Analytics.trackEventNoProps(controller.trackEventManager.tracker, FormAnalyticsEvent.DONE_CLICKED)
    this.activity.getOnBackPressedDispatcher().onBackPressed()
  }
}

/*
 * Collects the error state flow only while the activity is at least STARTED, handing each value to
 * ErrorStateCollector. It suspends while collecting.
 */
package com.belsaro

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

internal suspend fun observeState(activity: BelsaroMainActivity) {
      val errorState = activity.koinLazy.value.errorStateFlow
      activity.lifecycle.let { lifecycle ->
        errorState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect(ErrorStateCollector(
          activity
        ))
      }
    }

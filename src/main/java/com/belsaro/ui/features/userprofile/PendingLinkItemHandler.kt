package com.belsaro.ui.features.userprofile

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class PendingLinkItemHandler(private val fragment: UserProfileFragment) : (Unit) -> Unit {

    // Opens the pending link item, if any, once the fragment is the current destination
    override fun invoke(value: Unit) {
        fragment.pendingLinkItemId?.let { id ->
            fragment.pendingLinkItemId = null
            fragment.lifecycleScope.launch(block = DelayedLinkSuccessJob(fragment, id))
        }
    }
}

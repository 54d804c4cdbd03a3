/*
 * Waits 400 ms and then opens the given link item. It does this only if the fragment is still at
 * the profile destination, so navigating away during the wait drops the open.
 */
package com.belsaro.ui.features.userprofile

import com.belsaro.R
import com.belsaro.ui.utils.FragmentUtils.isCurrentDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedLinkSuccessJob(
    private val fragment: UserProfileFragment,
    private val linkItemId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(400L)
        if (fragment.isCurrentDestination(R.id.profileFragment)) {
            UserProfileFragment.openLinkItem(fragment, linkItemId)
        }
    }
}

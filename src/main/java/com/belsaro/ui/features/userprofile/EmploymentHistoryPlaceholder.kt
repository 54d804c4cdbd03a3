/*
 * Placeholder content for an animated-visibility scope that shows only a BigSpinner, with null as
 * its first argument. The n.U call before the spinner and the n.T call after it run only while
 * n.I() returns true.
 */
package com.belsaro.ui.features.userprofile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.k
import androidx.compose.runtime.n
import com.belsaro.ui.components.BigSpinner

internal object EmploymentHistoryPlaceholder : Function3<AnimatedVisibilityScope, k, Int, Unit> {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: k, i: Int) {
        if (n.I()) {
            n.U(
                407654521,
                i,
                -1,
                "com.belsaro.ui.features.userprofile.ComposableSingletons\$UserProfileScreenKt.lambda-1.<anonymous> (UserProfileScreen.kt:208)"
            )
        }
        BigSpinner(null, composer, 0, 1)
        if (n.I()) {
            n.T()
        }
    }
}

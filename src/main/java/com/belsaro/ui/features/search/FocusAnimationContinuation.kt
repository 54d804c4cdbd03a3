/*
 * Suspends until the animator set ends, then sets animating true only if state is FOCUSED.
 */
package com.belsaro.ui.features.search

import android.animation.AnimatorSet
import com.belsaro.ui.utils.awaitAnimatorEnd

internal suspend fun SearchScreen.awaitFocusAnimation(animatorSet: AnimatorSet) {
    awaitAnimatorEnd(animatorSet)

    animating = state == SearchFocusState.FOCUSED
}

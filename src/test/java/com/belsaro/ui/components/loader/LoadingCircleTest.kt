/*
 * Checks that finishing LoadingCircle plays the remaining part of the first circle and then the
 * second and third circles as one animator, publishing each phase as its circle starts. The
 * expected timings appear in the test's own comments.
 */
package com.belsaro.ui.components.loader

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadingCircleTest {

    @Test
    fun finishingRunsThePhasesInOrderFromWhereTheFirstCircleStopped() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val circle = LoadingCircle(activity, Robolectric.buildAttributeSet().build())
        val phases = mutableListOf<Int>()
        // observeForever needs no lifecycle owner, so every phase is recorded the moment it is
        // published.
        circle.getThreeCirclesPhase().observeForever { phases += it }

        // Stopped halfway through a 4000 ms first circle: 2000 ms left of it, then 1000 ms for the
        // second circle and 2000 ms for the third.
        circle.totalDuration = 4000
        // 500 of a 1000 progress scale is half, leaving 2000 ms of the first circle: 2000 + 1000 +
        // 2000 = 5000 ms.
        circle.elapsedProgress = 500
        val animator = circle.startThreeCircles()
        assertEquals(5000L, animator.duration)

        // At 1500 ms the play is still inside the first segment (0 to 2000 ms), so only phase 1
        // has been published.
        animator.currentPlayTime = 1500
        assertEquals(listOf(1), phases)
        // At 2500 ms the second circle (2000 to 3000 ms) has begun and the first shows its full
        // 1000.
        animator.currentPlayTime = 2500
        assertEquals(listOf(1, 2), phases)
        assertEquals(1000, circle.binding.progressOne.progress)
        // Setting the end time publishes phase 3 and fills the third circle.
        animator.currentPlayTime = 5000
        assertEquals(listOf(1, 2, 3), phases)
        assertEquals(1000, circle.binding.progressThree.progress)
    }
}

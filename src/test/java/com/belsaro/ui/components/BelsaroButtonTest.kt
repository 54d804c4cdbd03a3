/*
 * Checks that BelsaroButton passes taps to its click listener only while it is enabled. Real down
 * and up touch events are dispatched at its centre inside a Robolectric activity.
 */
package com.belsaro.ui.components

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BelsaroButtonTest {
    private lateinit var button: BelsaroButton
    private var clicks = 0

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        button = BelsaroButton(activity)
        button.text = "Continue"
        button.setOnClickListener { clicks++ }
        // A fixed 400x120 size gives the button a nonzero width and height, so the tap lands
        // inside it.
        activity.setContentView(button, ViewGroup.LayoutParams(400, 120))
        // Idling runs the pending layout pass, so width and height are set before the first tap.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Sends DOWN then UP 50 ms apart at the centre, then idles the main looper, because a View
     * delivers its click through a posted message rather than during the UP event.
     */
    private fun tap() {
        val x = button.width / 2f
        val y = button.height / 2f
        val time = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun clicksReachTheListenerOnlyWhileEnabled() {
        tap()
        assertEquals(1, clicks)

        button.isEnabled = false
        // Idled after the change so that nothing posted is still pending when the next tap
        // arrives.
        shadowOf(Looper.getMainLooper()).idle()
        tap()
        assertEquals(1, clicks)

        button.isEnabled = true
        shadowOf(Looper.getMainLooper()).idle()
        tap()
        // Re-enabling restores delivery: 1 + 1 = 2 clicks.
        assertEquals(2, clicks)
    }
}

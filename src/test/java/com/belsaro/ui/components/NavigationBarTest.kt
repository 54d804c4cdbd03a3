/*
 * Covers three behaviours of the navigation widgets in a themed activity. The bar shows the back
 * or close button according to the listener set. The bar's content fades with the observed scroll
 * position. The connections badge shows a count, a text and a tint for each state it is given.
 */
package com.belsaro.ui.components

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.belsaro.AppColors
import com.belsaro.BelsaroStringIds
import com.belsaro.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationBarTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
    }

    @Test
    fun backAndCloseButtonsShowOnlyWithAListener() {
        val bar = BelsaroNavigationBar(activity)
        var clicks = 0

        // With only the back listener set, the back button shows and the close button is hidden.
        bar.setBackButtonClickListener { clicks++ }
        assertEquals(View.VISIBLE, bar.binding.navBackButton.visibility)
        assertEquals(View.GONE, bar.binding.navCloseButton.visibility)
        bar.binding.navBackButton.performClick()

        // Setting a close listener hides the back button, so the bar shows one of the two at a
        // time.
        bar.setCloseButtonClickListener { clicks++ }
        assertEquals(View.GONE, bar.binding.navBackButton.visibility)
        assertEquals(View.VISIBLE, bar.binding.navCloseButton.visibility)
        bar.binding.navCloseButton.performClick()
        // Both clicks reached their listeners: one back, one close.
        assertEquals(2, clicks)

        // A null listener hides the close button again.
        bar.setCloseButtonClickListener(null)
        assertEquals(View.GONE, bar.binding.navCloseButton.visibility)
    }

    @Test
    fun contentFadesInOverFortyPixelsOfScroll() {
        val bar = BelsaroNavigationBar(activity)
        bar.observedScrollPosition = 10
        assertEquals(0.25f, bar.binding.contentLayout.alpha, 0.001f)
        bar.observedScrollPosition = -20
        assertEquals(0.5f, bar.binding.contentLayout.alpha, 0.001f)
        bar.observedScrollPosition = 90
        assertEquals(1f, bar.binding.contentLayout.alpha, 0.001f)
    }

    @Test
    fun badgeShowsTheCountOnlyWhileConnected() {
        val badge = BelsaroConnectionsBadge(activity)
        val count = badge.findViewById<android.widget.TextView>(R.id.connectionsBadgeCount)
        val detail = badge.findViewById<android.widget.TextView>(R.id.connectionsBadgeDetail)

        // The connected state shows its count, 3, with the connected text.
        badge.state = ConnectedState(3)
        assertEquals("3", count.text.toString())
        assertEquals(activity.getString(BelsaroStringIds.connectionsBadgeConnected), detail.text.toString())

        // The in-progress state blanks the count, shows the pending text and tints the badge's
        // background with the pending colour.
        badge.state = InProgressState.instance
        assertEquals("", count.text.toString())
        assertEquals(activity.getString(BelsaroStringIds.connectionsBadgePending), detail.text.toString())
        assertEquals(
            ContextCompat.getColor(activity, AppColors.connectionsBadgePending),
            badge.backgroundTintList?.defaultColor
        )

        // The action-required state only has its text checked.
        badge.state = ActionRequiredState.INSTANCE
        assertEquals(activity.getString(BelsaroStringIds.connectionsBadgeActionRequired), detail.text.toString())
    }
}

package com.belsaro.ui.navigation

import android.os.Looper
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeRoutesTest {

    /**
     * The navigations write Compose state; Compose's static AndroidUiDispatcher posts the apply to the main
     * looper. Robolectric drops unrun messages between tests, which would leave that dispatcher marked as
     * scheduled for the rest of the run, so no later test's recomposition or effect would run.
     */
    @After fun runPostedComposeWork() = shadowOf(Looper.getMainLooper()).idle()

    @Test fun `a retry from intro opens search at the intro's level with the given transition, replacing intro`() {
        val navController = NavHostController(ApplicationProvider.getApplicationContext())
        navController.navigatorProvider.addNavigator(ComposeNavigator())
        navController.graph = navController.createGraph(Screen.Intro.toString(), builder = AppNavGraph(navController))
        assertEquals(1, navController.currentBackStackEntry!!.arguments!!.getInt("level"))

        navController.navigateTo(Screen.Search, TransitionType.Up, popUpEnabled = true)
        val search = navController.currentBackStackEntry!!
        assertEquals("Search?level={level}&transition={transition}", search.destination.route)
        assertEquals(1, search.arguments!!.getInt("level"))
        assertEquals("Up", search.arguments!!.getString("transition"))
        assertNull(navController.previousBackStackEntry)

        navController.navigateTo(Screen.Intro, TransitionType.Back, level = 2)
        assertEquals(2, navController.currentBackStackEntry!!.arguments!!.getInt("level"))
        assertEquals(search, navController.previousBackStackEntry)
    }
}

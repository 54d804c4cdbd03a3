package com.belsaro.ui.navigation

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeRoutesTest {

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

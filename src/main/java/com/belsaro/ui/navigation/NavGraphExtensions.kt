/*
 * Extension hook that AppNavGraph calls after it registers its destinations.
 */
package com.belsaro.ui.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

fun NavGraphBuilder.setupNavGraph(navController: NavHostController) {
}

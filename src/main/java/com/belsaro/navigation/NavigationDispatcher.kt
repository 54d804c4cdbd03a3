package com.belsaro.navigation

import androidx.navigation.NavController
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Navigation commands for the activity's NavController; BelsaroMainActivity collects them while it
 * is alive and runs each one on its controller.
 */
internal class NavigationDispatcher {
    val commands = MutableSharedFlow<(NavController) -> Unit>()
}

/*
 * Handles a tap on the navigation icon according to the view model's uiConfig: BACK pops to the
 * root destination, CLOSE dispatches a close link event with "x", and any other value does
 * nothing.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.BelsaroMainActivity
import com.belsaro.ui.utils.NavIcon

internal class NavigationEventHandler(
    private val viewModel: LoginViewModel,
    private val activity: BelsaroMainActivity
) : () -> Unit {

    override fun invoke() {
        when (viewModel.uiConfig) {
            NavIcon.BACK -> activity.popToRootDestination()

            NavIcon.CLOSE -> {
                activity.dispatchCloseLink("x")
            }

            else -> {}
        }
    }
}

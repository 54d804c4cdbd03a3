/*
 * Renders the full-screen custom behavior page for a LinkItemCustomBehaviorFragment and routes
 * option clicks. On first composition it loads options through the parent view model's loadHistory
 * and tracks the screen as shown. The nav bottom sheets are composed alongside the screen so that
 * show_item and show_info can open them. Each click is dispatched on its behavior string, and
 * behaviors not matched here do nothing.
 */
package com.belsaro.ui.features.search.custombehavior

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.belsaro.R
import com.belsaro.ui.NavigationOptions
import com.belsaro.ui.navigate
import com.belsaro.ui.navigateForLinkItem
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.utils.NavIcon
import com.belsaro.ui.components.BottomSheetContent
import com.belsaro.ui.components.FullScreenContent
import com.belsaro.ui.components.Screen
import com.belsaro.ui.features.common.LinkItemNavBottomSheets
import com.belsaro.ui.utils.FragmentUtils

internal class ScreenContentLambda(
    private val fragment: LinkItemCustomBehaviorFragment
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val fullScreenState = fragment.viewModel.fullScreenState

        // Keyed on the state object, so the load and the tracking run again only if
        // fullScreenState changes, not on each recomposition. force is false, so an earlier load
        // is kept.
        LaunchedEffect(fullScreenState) {
            fragment.viewModel.loadHistory(fullScreenState, false)
            fullScreenState.trackBehaviorShown()
        }

        // The sheets get a callback that reports this screen as shown again.
        LinkItemNavBottomSheets(
            fragment = fragment,
            state = fragment.viewModel.linkItemNavBottomSheetsState,
            isCancelable = true,
            trackOriginScreen = { fullScreenState.trackBehaviorShown() }
        )

        Screen(
            topBar = { NavigationBar(NavIcon.CLOSE) }
        ) {
            FullScreenContent {
                // The title comes from question and the value from header. enabled is false while
                // isLoading is true, which holds until loadHistory publishes the filtered options.
                BottomSheetContent(
                    visible = true,
                    enabled = !fullScreenState.isLoading.collectAsState().value,
                    title = fullScreenState.question.collectAsState().value,
                    value = fullScreenState.header.collectAsState().value,
                    footer = {
                        LinkItemCustomBehaviourSheetContent(
                            state = fullScreenState,
                            // Options act on this screen as they do in the sheet.
                            isEnabled = true,
                            onOptionClick = {
                                when (it.behavior) {
                                    "show_payroll_providers" -> {
                                        // Jump to non custom behavior flow
                                        with(FragmentUtils) {
                                            // An empty query starts the non custom behavior flow
                                            // with a blank search.
                                            fragment.handleNoLinkItemFlow("") // Blank search
                                        }
                                    }
                                    "show_login_help" -> {
                                        // Open the login help screen
                                        fragment.navigate(R.id.loginHelpFragment)
                                    }
                                    "show_item" -> {
                                        val options = fullScreenState.findSearchItem(it)
                                        val navBottomSheets = fragment.viewModel.linkItemNavBottomSheetsState
                                        // The current behavior history is passed on, as an empty
                                        // value when it is null.
                                        fragment.navigateForLinkItem(
                                            options,
                                            navBottomSheets,
                                            NavigationOptions(
                                                customBehaviorsHistory = fullScreenState.behaviorHistory.orEmpty())
                                        )
                                    }
                                    "show_info" -> {
                                        val navBottomSheets = fragment.viewModel.linkItemNavBottomSheetsState
                                        // show_info needs the option's info. A missing one throws
                                        // IllegalStateException instead of opening the sheet, and
                                        // the screen's behaviorType goes with the info.
                                        navBottomSheets.customBehaviorInfoBottomSheet.showInfo(
                                            infoModel = it.info
                                                ?: throw IllegalStateException("Data must be defined for show_info"),
                                            behaviorType = fullScreenState.behaviorType
                                        )
                                    }
                                }
                            }
                        )
                    }
                )
            }
        }
    }
}

package com.belsaro.ui.features.search.custombehavior

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.belsaro.R
import com.belsaro.ui.NavigationOptions
import com.belsaro.ui.NavigationUtils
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

        // Keyed on fullScreenState, so this runs once per state instance rather than on every
        // recomposition. loadHistory with force = false also skips once history is loaded.
        LaunchedEffect(fullScreenState) {
            fragment.viewModel.loadHistory(fullScreenState, false)
            fullScreenState.trackBottomSheet()
        }

        LinkItemNavBottomSheets(
            fragment = fragment,
            state = fragment.viewModel.linkItemNavBottomSheetsState,
            customBehaviorSetting = true,
            trackCustomBehaviorShown = { fullScreenState.trackBottomSheet() }
        )

        Screen(
            modifier = CustomBehaviorComposables.content
        ) {
            FullScreenContent {
                // Each flow is collected as state, so the content recomposes when loading,
                // question or header change.
                BottomSheetContent(
                    isLoading = fullScreenState.isLoading.collectAsState().value,
                    question = fullScreenState.question.collectAsState().value,
                    header = fullScreenState.header.collectAsState().value,
                    content = {
                        LinkItemCustomBehaviourSheetContent(
                            state = fullScreenState,
                            includeLogo = false,
                            content = {
                                when (it.behavior) {
                                    "show_payroll_providers" -> {
                                        // Jump to non custom behavior flow
                                        FragmentUtils.handleNoLinkItemFlow(
                                            fragment = fragment,
                                            showCompanies = "" // Blank search
                                        )
                                    }
                                    "show_login_help" -> {
                                        // Open the login help screen
                                        NavigationUtils.navigate(fragment, R.id.loginHelpFragment)
                                    }
                                    "show_item" -> {
                                        // Depends on the searchItems that loadHistory stored on
                                        // the state.
                                        val options = fullScreenState.findSearchItem(it)
                                        val navBottomSheets = fragment.viewModel.linkItemNavBottomSheetsState
                                        NavigationUtils.navigateForLinkItem(
                                            options = options,
                                            fragment = fragment,
                                            navBottomSheetsState = navBottomSheets,
                                            navigationOptions =
                                            NavigationOptions(
                                                customBehaviorsHistory = fullScreenState.customBehaviorsHistoryOnNavigation)
                                        )
                                    }
                                    "show_info" -> {
                                        val navBottomSheets = fragment.viewModel.linkItemNavBottomSheetsState
                                        navBottomSheets.customBehaviorInfoBottomSheetState.showInfo(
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

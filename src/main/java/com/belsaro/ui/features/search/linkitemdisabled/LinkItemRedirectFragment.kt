/*
 * Shows the disabled-item redirect screen as Compose content in a fragment, driven by
 * LinkItemRedirectViewModel and its LinkItemRedirectState. A one-time effect logs the screen view
 * and fills the state. The sheet's text, icon and enabled flag follow the state's flows. Picking
 * the alternate item navigates there using the shared bottom-sheet state.
 */
package com.belsaro.ui.features.search.linkitemdisabled

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.di.KoinAware
import com.belsaro.ui.NavigationOptions
import com.belsaro.ui.navigateForLinkItem
import com.belsaro.ui.components.BottomSheetContent
import com.belsaro.ui.components.FullScreenContent
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.components.Screen
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.common.LinkItemNavBottomSheets
import com.belsaro.ui.features.common.LinkItemRedirectSheetContent
import com.belsaro.ui.utils.NavIcon
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class LinkItemRedirectFragment : BaseFragment(), KoinAware {
    /**
     * Koin scopes this to the fragment, so it outlives configuration changes and the effect below
     * can find an alternate config that was loaded earlier.
     */
    private val viewModel by viewModel<LinkItemRedirectViewModel>()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return ComposeView(requireContext()).apply {
			// Disposes the composition when the fragment's view lifecycle is destroyed, rather
			// than when the view detaches.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				val linkItemRedirectState = viewModel.fullScreenState
				// The key is a val that never changes, so this runs once per composition, and the
				// analytics event is sent on each run.
				LaunchedEffect(linkItemRedirectState) {
                    with(viewModel) {
                        with(fullScreenState) {
                            screenEventManager.analytics.trackScreenNoProps(AnalyticsEventName.REDIRECTED_ITEM)
                            // An alternate item is already loaded, so only the state has to be populated once
                            if (mutableAlternateConfig.value != null) {
                                endLoadingWithTracking(false)
                            } else {
                                populateState(fullScreenState)
                            }
                        }
                    }
				}
				LinkItemNavBottomSheets(this@LinkItemRedirectFragment, viewModel.bottomSheetsState, trackOriginScreen = linkItemRedirectState::trackBottomSheet)
				Screen({ NavigationBar(NavIcon.CLOSE) }) {
					FullScreenContent {
						// Each collectAsState recomposes the sheet when its flow changes; the
						// sheet is disabled while isLoading is true.
						BottomSheetContent(
							visible = true,
							enabled = !linkItemRedirectState.isLoading.collectAsState().value,
							title = linkItemRedirectState.title.collectAsState().value.formatString(),
							subtitle = linkItemRedirectState.subtitle.collectAsState().value.formatString(),
							value = linkItemRedirectState.selectedItem.collectAsState().value
						) {
							LinkItemRedirectSheetContent(linkItemRedirectState) {
								navigateForLinkItem(it.linkItemAndAccount, viewModel.bottomSheetsState, NavigationOptions())
							}
						}
					}
				}
			}
		}
	}
}

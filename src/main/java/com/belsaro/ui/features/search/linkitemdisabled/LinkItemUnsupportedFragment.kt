/*
 * Shows the unsupported-item screen as Compose content in a fragment, under a navigation bar with
 * a close icon.
 */
package com.belsaro.ui.features.search.linkitemdisabled

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belsaro.di.KoinAware
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.components.Screen
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.common.LinkItemUnsupportedBottomSheetState
import com.belsaro.ui.utils.NavIcon
import org.koin.core.component.inject

internal class LinkItemUnsupportedFragment : BaseFragment(), KoinAware {
	/**
	 * Koin's inject delegate resolves this lazily on first access, not at construction.
	 */
	val state: LinkItemUnsupportedBottomSheetState by inject()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return ComposeView(requireContext()).apply {
			// Ties disposal of the composition to the fragment's view lifecycle, so it is released
			// when the view is destroyed.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				Screen({ NavigationBar(NavIcon.CLOSE) }) {
					CreateViewContent()
				}
			}
		}
	}
}

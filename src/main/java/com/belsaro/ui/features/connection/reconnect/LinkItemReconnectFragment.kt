/*
 * Hosts the reconnect flow in a ComposeView. Its content tracks the screen, shows the
 * revoke-access bottom sheet and draws LinkItemReconnectScreen. The view model is resolved lazily
 * through ReconnectViewModelLazy, with the fragment itself as the store owner through
 * ReconnectFragmentProvider, so the instance lives in this fragment's ViewModelStore. The
 * reconnect callback navigates forward to the connecting destination with a boolean flag in the
 * bundle.
 */
package com.belsaro.ui.features.connection.reconnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.belsaro.BelsaroViewIds
import com.belsaro.ui.components.bottomsheet.revokeaccess.RevokeAccessBottomSheet
import com.belsaro.di.KoinAware
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.navigate
import com.belsaro.ui.navigateSlideForward
import kotlinx.coroutines.launch

internal class LinkItemReconnectFragment : BaseFragment(), KoinAware {
  /**
   * The view model is resolved once, on first read. NONE adds no locking, so that first read must
   * not happen from two threads at once.
   */
  private val viewModel by
    lazy(LazyThreadSafetyMode.NONE, ReconnectViewModelLazy(this, ReconnectFragmentProvider(this)))

  override fun isNotLinkItemLoginFragment() = false

  companion object {
    const val INITIAL_STEP = 0

    /**
     * Static accessor that lets code outside the class, such as ReconnectContent, reach the
     * private lazy view model; after the first resolution each call returns the same instance.
     */
    @JvmStatic
    fun viewModelOf(fragment: LinkItemReconnectFragment): LinkItemReconnectViewModel = fragment.viewModel
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    val ctx = requireContext()
    return ComposeView(ctx).apply {
      // Disposing when the view tree's lifecycle owner is destroyed ties the composition to the
      // fragment's view, so it is torn down with the view rather than kept until the fragment
      // itself goes away.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        // Keyed on the view model, so the screen is tracked again only when that instance changes.
        LaunchedEffect(viewModel) { viewModel.trackReconnect() }
        // The sheet's confirmation revokes access, then leads to the access-revoked screen.
        RevokeAccessBottomSheet(
          viewModel.revokeAccessBottomSheetState,
          viewModel::trackReconnect,
          { viewModel.viewModelScope.launch { viewModel.openRevokeAccessSheet() } },
          { navigate(BelsaroViewIds.revokeAccessSheetDestination) },
        )
        // This callback only navigates; the reconnect work itself is launched inside
        // LinkItemReconnectScreen just before the callback is called.
        LinkItemReconnectScreen(viewModel) {
          // KEY_IS_REAUTH_PROGRESS_CASE tells the connecting destination that this is the reauth
          // progress case.
          navigateSlideForward(BelsaroViewIds.connectingDestination, bundleOf("KEY_IS_REAUTH_PROGRESS_CASE" to true))
        }
      }
    }
  }
}

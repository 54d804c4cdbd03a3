package com.belsaro.ui.features.connection.reconnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.j4
import com.belsaro.di.KoinAware
import com.belsaro.ui.features.common.BaseFragment

class LinkItemReconnectFragment : BaseFragment(), KoinAware {
  /**
   * The lazy is created without locking, so only a single thread should read it.
   */
  private val viewModel by
    lazy(LazyThreadSafetyMode.NONE, ReconnectViewModelLazy(this, ReconnectFragmentProvider(this)))

  override val isNotLinkItemLoginFragment = false

  companion object {
    const val INITIAL_STEP = 0

    /**
     * Gives ReconnectContent access to the private viewModel, and the first call creates it.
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
      setViewCompositionStrategy(j4.c.b)
      // The key -1761460143 matches the one ReconnectContent passes to n.U, so change both
      // together.
      setContent(
          androidx.compose.runtime.internal.c.c(
              -1761460143,
              true,
              ReconnectContent(this@LinkItemReconnectFragment),
          ),
      )
    }
  }
}

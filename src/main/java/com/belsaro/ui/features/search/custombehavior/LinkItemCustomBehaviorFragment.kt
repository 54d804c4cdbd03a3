package com.belsaro.ui.features.search.custombehavior

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belsaro.di.KoinAware
import com.belsaro.ui.features.common.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the custom behavior screen in a ComposeView; the view model is supplied by Koin.
 */
internal class LinkItemCustomBehaviorFragment : BaseFragment(), KoinAware {
  val viewModel: CustomBehaviorViewModel2 by viewModel()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return ComposeView(requireContext()).apply {
      /**
       * Dispose the Composition when viewLifecycleOwner is destroyed
       */
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        // Closing goes through the activity's back dispatcher (NavigationBar's handler), so it acts
        // like a system back press; it does nothing once the fragment is detached.
        ScreenContentLambda(this@LinkItemCustomBehaviorFragment)()
      }
    }
  }
}

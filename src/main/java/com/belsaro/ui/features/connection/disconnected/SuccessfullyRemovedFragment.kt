/*
 * Hosts the removal success screen inside a ComposeView and, before the first screen render, fills
 * the DisconnectedViewModel fields that the screen reads: navAction, title and isDismissed.
 * navAction is chosen from four conditions: auth flow required, config available, not a document
 * upload in deeplink context, and account use case not loading. isDismissed is true only when that
 * choice is NavIcon.BACK. onResume hides the soft keyboard each time the fragment comes back to
 * the foreground.
 */
package com.belsaro.ui.features.connection.disconnected

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belsaro.BelsaroStringIds
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.di.KoinAware
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.utils.NavIcon
import com.belsaro.ui.utils.NavIconKt
import com.belsaro.ui.utils.isAuthFlowRequired
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SuccessfullyRemovedFragment : BaseFragment(), KoinAware {

    val viewModel by viewModel<DisconnectedViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle, so it ends when the
            // fragment's view is destroyed even though the fragment itself may live on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // A missing arguments bundle or a missing key both count as false.
                val isDocUploadInDeeplinkContext =
                    arguments?.getBoolean("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT") ?: false
                viewModel.navAction = NavIconKt.navIconFor(
                    (
                        isAuthFlowRequired(viewModel.appState.config) &&
                            viewModel.appState.config.isAvailable &&
                            !isDocUploadInDeeplinkContext &&
                            !viewModel.accountUseCase.loading
                        )
                )
                viewModel.title = Resource(BelsaroStringIds.removeAccountTitle, listOf(viewModel.accountInfo.name))
                // Set after navAction because it is derived from it; the screen uses it to show
                // the return button and to pick the close reason.
                viewModel.isDismissed = (viewModel.navAction == NavIcon.BACK)

                SuccessfullyRemovedScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        view?.hideKeyboard()
    }
}

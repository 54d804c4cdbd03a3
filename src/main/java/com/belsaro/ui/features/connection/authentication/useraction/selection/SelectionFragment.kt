/*
 * Hosts the selection step in a Compose view backed by a fragment-scoped SelectionViewModel.
 * Continuing submits the selection and slides forward to the connecting destination. Backing out
 * pops the main activity to its root or closes the link, depending on isAuthFlowRequired for the
 * injected session.
 */
package com.belsaro.ui.features.connection.authentication.useraction.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.belsaro.BelsaroMainActivity
import com.belsaro.BelsaroViewIds
import com.belsaro.LinkSession
import com.belsaro.di.KoinAware
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.connection.connecting.AuthenticationState
import com.belsaro.ui.navigateSlideForward
import com.belsaro.ui.utils.FragmentUtils
import com.belsaro.ui.utils.isAuthFlowRequired
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SelectionFragment : BaseFragment(), KoinAware {
    override fun isNotLinkItemLoginFragment(): Boolean {
        return false
    }

    /**
     * Koin resolves this lazily on first access, which happens only inside navigateBack.
     */
    private val appSession: LinkSession by inject()

    private val viewModel: SelectionViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val context = requireContext()
        return ComposeView(context, null, 0).apply {
            // The composition is kept until the fragment's view lifecycle is destroyed, not
            // disposed when the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // submitSelection runs before the navigation call, and the connecting destination
                // receives AuthenticationState.INSTANCE under the key LinkItemConnectingConfig.
                SelectionScreen(
                    viewModel = viewModel,
                    onReturnToSearch = ::navigateBack,
                    onContinueClick = {
                        viewModel.submitSelection()
                        navigateSlideForward(
                            BelsaroViewIds.connectingDestination,
                            bundleOf("LinkItemConnectingConfig" to AuthenticationState.INSTANCE)
                        )
                    }
                )
            }
        }
    }

    /**
     * This is passed to the screen as onReturnToSearch, which the progress-interruption sheet
     * receives.
     */
    private fun navigateBack() {
        if (isAuthFlowRequired(appSession)) {
            // The host must be BelsaroMainActivity; the cast throws ClassCastException under any
            // other activity.
            val mainActivity = requireActivity() as BelsaroMainActivity
            mainActivity.popToRootDestination()
        } else {
            with(FragmentUtils) { closeLinkWithResult("x") }
        }
    }
}

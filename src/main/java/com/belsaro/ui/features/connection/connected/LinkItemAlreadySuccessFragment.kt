/*
 * Hosts the already-connected screen as Compose content inside a fragment and turns its callbacks
 * into navigation. The content picks a back or close icon from the arguments and hands that icon
 * to the screen as navAction. The system back press goes through onBack with the same icon. Screen
 * callbacks open the connecting screen in UpdateMode, open the access-revoked screen, or start
 * document upload outside the deep-link context.
 */
package com.belsaro.ui.features.connection.connected

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belsaro.BelsaroViewIds
import com.belsaro.di.KoinAware
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.connection.connecting.UpdateMode
import com.belsaro.ui.navigate
import com.belsaro.ui.navigateSlideForward
import com.belsaro.ui.utils.BackHandler
import com.belsaro.ui.utils.FragmentUtils.closeLinkWithResult
import com.belsaro.ui.utils.FragmentUtils.navigateToDocUpload
import com.belsaro.ui.utils.NavIcon
import com.belsaro.ui.utils.NavIconKt
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The already-connected screen of an existing account, reached from search (connectedView).
 */
internal class LinkItemAlreadySuccessFragment : BaseFragment(), KoinAware {

    /**
     * Koin creates the view model on first read, which happens inside setContent once the view is
     * being composed.
     */
    internal val viewModel by viewModel<LinkItemAlreadySuccessViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle, so it follows the
            // fragment's view and not the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // A back icon is shown only when the screen is opened with arguments that mark it
                // as not the root.
                val navIcon = NavIconKt.navIconFor(arguments != null && !requireArguments().getBoolean("IS_ROOT"))
                // The system back press takes the same path as the chosen icon, so BACK pops the
                // back stack and CLOSE closes the link.
                BackHandler { onBack(navIcon) }
                // openConnecting passes UpdateMode under the "LinkItemConnectingConfig" key, where
                // the connecting screen reads its mode.
                LinkItemAlreadySuccessScreen(
                    viewModel = viewModel,
                    navAction = navIcon,
                    openConnecting = {
                        navigateSlideForward(BelsaroViewIds.linkItemConnecting, bundleOf("LinkItemConnectingConfig" to UpdateMode))
                    },
                    onAccessRevoked = { navigate(BelsaroViewIds.accessRevoked) },
                    onUploadDocuments = { navigateToDocUpload(false) },
                )
            }
        }
    }

    private fun onBack(navIcon: NavIcon) {
        when (navIcon) {
            // The when covers both NavIcon values; CLOSE ends the link with the "x" result.
            NavIcon.BACK -> findNavController().popBackStack()
            NavIcon.CLOSE -> closeLinkWithResult("x")
        }
    }
}

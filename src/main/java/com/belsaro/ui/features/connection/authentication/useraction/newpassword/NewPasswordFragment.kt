/*
 * Hosts the new-password screen in a ComposeView and wires its back and continue callbacks. Going
 * back pops the main activity to its root destination when the session still needs the auth flow,
 * and otherwise closes the link with a result. Continuing hands a SubmitPasswordLambda to the view
 * model, hides the keyboard, then slides forward to the connecting fragment with
 * AuthenticationState.INSTANCE in its arguments.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belsaro.BelsaroMainActivity
import com.belsaro.LinkSession
import com.belsaro.BelsaroViewIds
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.di.KoinAware
import com.belsaro.ui.navigateSlideForward
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.connection.connecting.AuthenticationState
import com.belsaro.ui.utils.FragmentUtils.closeLinkWithResult
import com.belsaro.ui.utils.isAuthFlowRequired
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewPasswordFragment : BaseFragment(), KoinAware {
    /**
     * Resolved from Koin on first access, which happens only when the back callback fires.
     */
    private val navigationState: LinkSession by lazy { get() }
    override fun isNotLinkItemLoginFragment() = false

    private val viewModel: NewPasswordViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle, so a recreated view gets a fresh
            // composition while the fragment itself lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NewPasswordScreen(
                    viewModel = viewModel,
                    onReturnToSearch = {
                        if (isAuthFlowRequired(navigationState)) {
                            (requireActivity() as BelsaroMainActivity).popToRootDestination()
                        } else {
                            closeLinkWithResult("x")
                        }
                    },
                    onContinueClick = {
                        viewModel.executeAction(action = SubmitPasswordLambda(viewModel))
                        view?.hideKeyboard()
                        navigateSlideForward(
                            BelsaroViewIds.linkItemConnectingFragment,
                            bundleOf("LinkItemConnectingConfig" to AuthenticationState.INSTANCE)
                        )
                    }
                )
            }
        }
    }
}

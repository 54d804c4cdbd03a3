package com.belsaro.ui.features.connection.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belsaro.BelsaroMainActivity
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.usecases.SearchUseCase
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.NavIcon
import com.belsaro.ui.utils.closeLinkWithResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class LinkItemErrorFragment : BaseFragment(), BackButtonHandlingFragment, BelsaroComponent {

    private val viewModel: LinkItemErrorViewModel by viewModel()
    private val searchUseCase: SearchUseCase by inject<SearchUseCase>()
    private val screenEventManager: ConnectionEventTracker by inject<ConnectionEventTracker>()
    private val trackEventManager: LinkEventTracker by inject<LinkEventTracker>()

    override val isNotLinkItemLoginFragment: Boolean
        get() = false

    /**
     * Doubles as the back handler: navigation runs here as a side effect. Returning true always
     * consumes the press, even for nav icons that take no action.
     */
    override fun isEnabled(): Boolean {
        when (viewModel.navAction) {
            NavIcon.BACK -> {
                searchUseCase.emitEvent()
                (requireActivity() as BelsaroMainActivity).popToKnownDestination()
            }
            NavIcon.CLOSE -> closeLinkWithResult("x")
            else -> {}
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            // Tied to the view's lifecycle, not the fragment's, so the composition is disposed
            // whenever the view is destroyed and rebuilt along with it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LinkItemErrorScreen(viewModel, onScreenViewed = { trackErrorScreenViewed() })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        view?.hideKeyboard()
    }

    /**
     * All account fields may be null and are then reported as null. requireContext throws if the
     * fragment is detached when the screen is viewed.
     */
    private fun trackErrorScreenViewed() {
        val account = viewModel.linkItemData.account.value
        val state = viewModel.screenState
        screenEventManager.errorScreenViewed(
            account?.connection?.errorCode,
            account?.connection?.status?.string,
            account?.availability?.status?.string,
            account?.availability?.errorCode,
            viewModel.linkItemData.linkItemId,
            state.title.resolve(requireContext()),
            state.message.resolve(requireContext()),
        )
    }
}

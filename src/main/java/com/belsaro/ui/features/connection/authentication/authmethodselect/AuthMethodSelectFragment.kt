/*
 * Shows the authentication-method picker as a Compose sheet inside a ComposeView, driven by two
 * state objects that the view model holds. The view model and the session come from Koin.
 * onCreateView loads the auth schema before it sets the content. The back handler pops to a known
 * destination while the session still needs an auth flow, and otherwise closes the link.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belsaro.BelsaroMainActivity
import com.belsaro.LinkSession
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.common.LinkItemNavBottomSheets
import com.belsaro.ui.features.common.NavigateFragmentLambda
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.FragmentUtils.closeLinkWithResult
import com.belsaro.ui.utils.NavIcon
import com.belsaro.ui.utils.isAuthFlowRequired
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.inject

class AuthMethodSelectFragment : BaseFragment(), BelsaroComponent, BackButtonHandlingFragment {

    /**
     * Koin's viewModel() creates this lazily on first access, scoped to this fragment.
     */
    private val authMethodSelectViewModel: AuthMethodSelectViewModel by viewModel()
    /**
     * Resolved lazily from the container that getKoin() below returns.
     */
    private val belsaroSession: LinkSession by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The screen opens with the sheet of the link item chosen.
        authMethodSelectViewModel.authMethodSelectBottomSheetState.loadAuthSchema()
        // The composition is disposed when the view tree's lifecycle is destroyed, not when the
        // view is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // A dismissed sheet calls isEnabled(), which pops or closes the link; a picked method
            // goes on to the login form.
            AuthMethodSelectBottomSheet(
                authMethodSelectViewModel.authMethodSelectBottomSheetState,
                { this@AuthMethodSelectFragment.isEnabled() },
                NavigateFragmentLambda(this@AuthMethodSelectFragment)
            )
            NavigationBar(NavIcon.CLOSE)
            LinkItemNavBottomSheets(this@AuthMethodSelectFragment, authMethodSelectViewModel.linkItemNavBottomSheetsState) {}
        }
    }

    /**
     * Returns true whichever of the two exits is taken.
     */
    override fun isEnabled(): Boolean {
        // The hosting activity must be BelsaroMainActivity, or the cast throws ClassCastException.
        if (isAuthFlowRequired(belsaroSession)) {
            (requireActivity() as BelsaroMainActivity).popToKnownDestination()
        } else {
            closeLinkWithResult("x")
        }
        return true
    }

    /**
     * Returns whatever BaseFragment's closeSdkOnBackIfRoot() reports.
     */
    override fun isValid(): Boolean {
        return closeSdkOnBackIfRoot()
    }

    /**
     * Uses BelsaroComponent's implementation explicitly, so inject() resolves from its container.
     */
    override fun getKoin(): Koin {
        return super<BelsaroComponent>.getKoin()
    }
}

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
import com.belsaro.ui.features.common.LinkItemBottomSheets
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.ConfigFlags
import com.belsaro.ui.utils.NavIcon
import com.belsaro.ui.utils.closeLinkWithResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.inject

class AuthMethodSelectFragment : BaseFragment(), BelsaroComponent, BackButtonHandlingFragment {

    private val authMethodSelectViewModel: AuthMethodSelectViewModel by viewModel()
    private val belsaroSession: LinkSession by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, so it follows
        // the view rather than the fragment instance.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The second lambda calls isEnabled(), which pops or closes the link; the third calls
            // closeSdkOnBackIfRoot().
            AuthMethodSelectBottomSheet(
                authMethodSelectViewModel.authMethodSelectBottomSheetState,
                { this@AuthMethodSelectFragment.isEnabled() },
                { closeSdkOnBackIfRoot() }
            )
            LinkItemBottomSheets(authMethodSelectViewModel.linkItemNavBottomSheetsState) {
                NavigationBar(NavIcon.CLOSE)
            }
        }
    }

    override fun isEnabled(): Boolean {
        // A required auth flow returns to a known destination instead of closing the link.
        if (ConfigFlags.isAuthFlowRequired(belsaroSession)) {
            (requireActivity() as BelsaroMainActivity).popToKnownDestination()
        } else {
            closeLinkWithResult(this@AuthMethodSelectFragment, "x")
        }
        // Always reports the back press as handled.
        return true
    }

    override fun isValid(): Boolean {
        return closeSdkOnBackIfRoot()
    }

    /**
     * The inject() delegate resolves through this Koin instance.
     */
    override fun getKoin(): Koin {
        return super<BelsaroComponent>.getKoin()
    }
}

/*
 * Hosts the new-password step as a Compose screen inside a fragment. The view is a ComposeView
 * that renders NewPasswordScreen with PasswordViewModel and a loading flag. onViewCreated feeds
 * observeLoading's values into loadingState, and collecting that flow recomposes the screen. A
 * back press does not navigate back: it fills the activity-scoped BottomSheetViewModel with a stop
 * action and interruption text, then shows a ModalBottomSheet.
 */
package com.belsaro.ui.features.connection.authentication.newpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belsaro.AppConfig
import com.belsaro.AppStrings
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.bottomsheet.BottomSheetAction
import com.belsaro.ui.components.bottomsheet.BottomSheetViewModel
import com.belsaro.ui.components.bottomsheet.ModalBottomSheet
import com.belsaro.ui.components.BottomSheetDefaults
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.GlobalState
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.observeLoading
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewPasswordFragment : BaseFragment(), BackButtonHandlingFragment, BelsaroComponent {

    private val belsaroConfig: AppConfig by inject()
    private val globalState: GlobalState by inject()

    private val bottomSheetViewModel: BottomSheetViewModel by activityViewModel()
    private val globalViewModel: GlobalViewModel by activityViewModel()

    override val isDismissible: Boolean
        get() = false
    override val isBackHandled: Boolean
        get() = false

    // Asks for confirmation before leaving the password flow.
    override fun onBackPressed(): Boolean {
        // The sheet content is written to the activity-scoped view model before the sheet is
        // shown. The first subtitle argument is null when uiState or companyInfo is null, while
        // the configured company name is always passed as the second.
        bottomSheetViewModel.setupSheet(
            actions = listOf(BottomSheetAction(getString(AppStrings.stopProgressAction), null, onStopProgressClick(), BottomSheetDefaults.stopButtonStyle)),
            title = getString(AppStrings.interruptionDialogTitle),
            subTitle = getString(AppStrings.interruptionDialogSubtitle, globalState.uiState.value?.companyInfo?.companyName(), belsaroConfig.companyName)
        )

        ModalBottomSheet().show(parentFragmentManager, "TAG")
        // Returning true reports the back press as consumed.
        return true
    }

    private val passwordViewModel: PasswordViewModel by viewModel()
    /**
     * Starts false, so the screen first renders as not loading until observeLoading emits.
     */
    private val loadingState = MutableStateFlow(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed even if the fragment itself survives.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            // Reading collectAsState inside composition means each new loadingState value
            // recomposes the screen.
            NewPasswordScreen(
                passwordViewModel,
                loadingState.collectAsState().value,
                onPasswordSubmit(),
                onPasswordCancel()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each loading value reported here is copied into loadingState, the only writer shown for
        // that flow.
        observeLoading(
            loading = {
                loadingState.value = it
            }
        )
    }

}

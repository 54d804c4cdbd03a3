/*
 * Shows the selection screen as a Compose view and, when stop-progress is requested, asks the user
 * to confirm in a bottom sheet. Koin supplies the dependencies: config and global state are
 * injected, the two shared view models are scoped to the host activity, and the selection view
 * model is scoped to this fragment. The screen gets click handlers that hold a reference to the
 * fragment. The sheet's content is set on the shared bottom-sheet view model before the sheet is
 * shown.
 */
package com.belsaro.ui.features.connection.authentication.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belsaro.AppConfig
import com.belsaro.AppStrings
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.BottomSheetDefaults
import com.belsaro.ui.components.bottomsheet.BottomSheetAction
import com.belsaro.ui.components.bottomsheet.BottomSheetViewModel
import com.belsaro.ui.components.bottomsheet.ModalBottomSheet
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.GlobalState
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.utils.BackButtonHandlingFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SelectionFragment
    : BaseFragment(), BackButtonHandlingFragment, BelsaroComponent {
    private val appConfig: AppConfig by inject()
    private val globalStateHolder: GlobalState by inject()
    private val bottomSheetViewModel: BottomSheetViewModel by sharedViewModel()
    private val globalViewModel: GlobalViewModel by sharedViewModel()
    private val selectionViewModel: SelectionViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, not when the
        // view leaves the window, so it is kept across a temporary detach.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            SelectionScreen(
                selectionViewModel,
                BackClick(this@SelectionFragment),
                StopClick(this@SelectionFragment)
            )
        }
    }

    // Back navigation is never disabled here.
    override fun isBackDisabled(): Boolean = false

    // Asks the user to confirm interrupting the connection before leaving.
    override fun showStopProgressSheet(): Boolean {
        // Both the uiState value and companyInfo may be null. In that case getString formats the
        // null argument as the text "null".
        bottomSheetViewModel.setSheetContent(
            listOf(
                BottomSheetAction(
                    getString(AppStrings.stopProgressAction),
                    null,
                    action = StopProgressClick(this@SelectionFragment),
                    color = BottomSheetDefaults.destructive
                )
            ),
            getString(AppStrings.interruptionDialogTitle),
            getString(
                AppStrings.interruptionDialogMessage,
                globalStateHolder.uiState.value?.companyInfo?.displayName(),
                appConfig.companyName
            )
        )
        // The sheet is shown through the parent fragment manager, so it sits beside this fragment
        // rather than inside it.
        ModalBottomSheet().show(parentFragmentManager, "TAG")
        // Always reports true once the sheet is shown.
        return true
    }
}

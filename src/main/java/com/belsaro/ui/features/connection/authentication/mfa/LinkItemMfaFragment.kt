/*
 * Hosts a Compose multi-factor screen in a fragment and moves the user on when the view model asks
 * for it. onCreateView builds the screen from linkItemViewModel and loadingState. onViewCreated
 * then links navigationEvent to PendingChangeHandler and copies the loading state into
 * loadingState, which the screen collects. A back press opens a bottom sheet with a stop-progress
 * action instead of leaving. navigateNext reads any saved pay distribution progress from the
 * arguments to pick the next screen.
 */
package com.belsaro.ui.features.connection.authentication.mfa

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belsaro.AppConfig
import com.belsaro.AppStrings
import com.belsaro.ViewIds
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.BottomSheetDefaults
import com.belsaro.ui.components.bottomsheet.BottomSheetAction
import com.belsaro.ui.components.bottomsheet.BottomSheetViewModel
import com.belsaro.ui.components.bottomsheet.ModalBottomSheet
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.connection.connecting.AuthenticationState
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionProgress
import com.belsaro.ui.global.FragmentArgumentDelegates
import com.belsaro.ui.global.GlobalState
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.safeNavigate
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.observeLoadingState
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LinkItemMfaFragment : BaseFragment(), BackButtonHandlingFragment, BelsaroComponent {

    private var isHandled = false

    private val linkItemViewModel: LinkItemViewModel by viewModel()
    private val globalViewModel: GlobalViewModel by sharedViewModel()
    private val bottomSheetViewModel: BottomSheetViewModel by sharedViewModel()

    private val pageArgument by FragmentArgumentDelegates.parcelableNullable(
        this,
        ViewIds.navGraph
    )

    private val companyInfo: AppConfig by inject()
    private val globalState: GlobalState by inject()

    /**
     * Starts false, is written only from the loading observer in onViewCreated, and is collected
     * during composition, so each change recomposes the screen's loading state.
     */
    private val loadingState = MutableStateFlow(false)

    override val isBackEnabled: Boolean
        get() = false

    override val shouldWarnOnExit: Boolean
        get() = false

    /**
     * Always returns true after the sheet is set up; the only action offered is stop progress,
     * handled by StopProgressHandler with this fragment.
     */
    override fun onBackPressed(): Boolean {
        view?.hideKeyboard()

        // The message is formatted with two names: the company from the global UI state, which is
        // null when that state or its company info is missing, and the configured company name.
        bottomSheetViewModel.show(
            actions = listOf(BottomSheetAction(
                getString(AppStrings.actionStopProgress),
                null,
                StopProgressHandler(this),
                BottomSheetDefaults.DEFAULT_STYLE,
            )),
            title = getString(AppStrings.interruptionDialogTitle),
            message = getString(AppStrings.interruptionDialogMessage, globalState.uiState.value?.companyInfo?.companyName(), companyInfo.companyName),
        )
        // The sheet content goes into the shared bottomSheetViewModel before the modal is shown,
        // so it is already there when the sheet reads it.
        ModalBottomSheet().show(parentFragmentManager, "TAG")

        return true
    }

    /**
     * Only the one-argument getSerializable, used below API 33, is deprecated.
     */
    @Suppress("DEPRECATION")
    fun navigateNext() {
        view?.hideKeyboard()

        val savedProgress = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("PayDistributionEntireAllocProgress", PayDistributionProgress::class.java)
            } else {
                args.getSerializable("PayDistributionEntireAllocProgress") as? PayDistributionProgress
            }
        }
        // A non-null result leads to the pay distribution review screen with that progress; null
        // leads to the connecting screen.
        val progress = linkItemViewModel.resolveProgress(savedProgress)
        if (progress != null) {
            findNavController().safeNavigate(
                ViewIds.payDistributionReviewFragment,
                bundleOf("PayDistributionEntireAllocProgress" to progress),
            )
        } else {
            findNavController().safeNavigate(
                ViewIds.linkItemConnectingFragment,
                bundleOf("LinkItemConnectingConfig" to AuthenticationState.INSTANCE),
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it ends when
            // the view is destroyed, not the fragment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                LinkItemMfaScreen(
                    viewModel = linkItemViewModel,
                    navigateUpAction = NavigateBackAction(this@LinkItemMfaFragment),
                    backPressHandler = BackPressHandler(requireActivity().onBackPressedDispatcher),
                    isLoading = loadingState.collectAsState().value
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so a recreated view does not stack duplicate handlers.
            linkItemViewModel.navigationEvent
                .observe(viewLifecycleOwner, PendingChangeHandler(this))
            observeLoadingState(
                onLoadingChanged = { loading ->
                    loadingState.value = loading
                }
            )
        } catch (e: Exception) {
            // Hands the failure to the base fragment, which does not return
            handleException(e)
        }
    }
}

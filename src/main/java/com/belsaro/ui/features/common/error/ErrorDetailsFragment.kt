/*
 * Shows the text of the current error and lets the user copy it to the clipboard. On view creation
 * it wires the navigation bar's back button, renders errorTitle into the message view, and feeds
 * copyStatus to ClipboardVisibilityObserver. It also binds the right button to copying and reports
 * a screen view with the error's type, message and details. The view model comes from Koin and the
 * binding from ErrorDetailsBindingFactory, so the layout must contain every view that factory
 * requires.
 */
package com.belsaro.ui.features.common.error

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.belsaro.LayoutIds
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.viewBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ErrorDetailsFragment :
    BaseFragment(LayoutIds.argFragmentErrorDetails),
    BackButtonHandlingFragment,
    BelsaroComponent {
    val binding by viewBinding(ErrorDetailsBindingFactory)

    private val viewModel: ErrorDetailsViewModel by viewModel()

    /**
     * Always returns true after navigating, whatever popBackStack does with the back stack.
     */
    override fun onBackPressed(): Boolean {
        findNavController().popBackStack()
        return true
    }

    /**
     * The click goes through the activity's back dispatcher, so the toolbar button takes the same
     * path as the system back key.
     */
    private fun navigateBack(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun setupBackButton() {
        val navBar = binding.navigationBar
        navBar.setBackButtonClickListener(::navigateBack)
    }

    private fun copyDebugInfo(view: View) {
        // getSystemService can return null; in that case nothing is copied, but the status update
        // below still runs.
        val clipboardManager = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
        if (clipboardManager != null) {
            val debugInfo = viewModel.errorTitle.value
            // A null title is copied as an empty string, so the clip is set whenever a clipboard
            // exists.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("belsaro_sdk_debug_info", debugInfo ?: ""))
        }
        // The update is launched in viewModelScope, so it keeps running after the view goes away
        // and is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch(block = DelayedStatusUpdate(viewModel))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupBackButton()

        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and re-added on the next onViewCreated.
        viewModel.errorTitle.observe(
            viewLifecycleOwner,
            FunctionObserver2(ErrorDetailsTextObserver(this)),
        )

        viewModel.copyStatus.observe(
            viewLifecycleOwner,
            FunctionObserver2(ClipboardVisibilityObserver(this)),
        )

        binding.rightButton.setOnClickListener { view: View -> copyDebugInfo(view) }

        val errorDetails = viewModel.errorModel
        // A null errorMessage is sent as an empty string, and the event is tracked on each view
        // creation, including a return from the back stack.
        viewModel.screenEventManager.analytics.trackScreen(
            AnalyticsEventName.ERROR_DETAILS,
            mapOf(
                "errorType" to errorDetails.errorType,
                "errorMessage" to (errorDetails.errorMessage ?: ""),
                "errorDetails" to errorDetails.details,
            ),
        )
    }
}

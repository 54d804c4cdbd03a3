/*
 * Renders the ErrorState of the current error and decides where each button leads. Three
 * view-model events drive the screen: errorState goes to ErrorStateRenderer, closeEvent goes to
 * ErrorNotifier, and genericErrorEvent triggers a normal back press. The details button stores the
 * error data in appState and opens the details screen. The main button closes the flow for known
 * configuration errors and goes back for all others, and the close button always closes.
 */
package com.belsaro.ui.features.common.error

import android.os.Bundle
import android.view.View
import com.belsaro.BelsaroViewIds
import com.belsaro.LayoutIds
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.data.network.exceptions.HttpResponseException
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.navigate
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.models.CallbackMissingException
import com.belsaro.ui.global.models.ConnectionNotFoundException
import com.belsaro.ui.global.models.DdsConfigNotCompatible
import com.belsaro.ui.global.models.DdsNotSupported
import com.belsaro.ui.global.models.InvalidAccountId
import com.belsaro.ui.global.models.InvalidTokenException
import com.belsaro.ui.global.models.MissingDataException
import com.belsaro.ui.global.models.NavArgsErrorDetails
import com.belsaro.ui.global.models.PartnerUnavailableException
import com.belsaro.ui.global.models.UnknownErrorException
import com.belsaro.ui.utils.Event
import com.belsaro.ui.utils.viewBinding
import java.net.HttpURLConnection

internal class ErrorFragment :
    BaseFragment(LayoutIds.argFragmentError),
    BelsaroComponent {
    val binding by viewBinding(ErrorBindingInflater)

    /**
     * The view model is resolved on first use through ViewModelLazyProvider, with this fragment as
     * its ViewModelStoreOwner. NONE adds no locking, so the first read must not race with another
     * thread.
     */
    val viewModel: ErrorViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyProvider(this, FragmentProvider2(this)),
    )

    private fun onRetryClick(view: View) {
        with(viewModel) {
            // The error data is handed to the details screen through the shared appState before
            // navigating; a null detail text is stored as an empty string.
            appState.accountState = NavArgsErrorDetails(
                errorType,
                errorMessage,
                errorDetailsText ?: "",
            )
        }
        navigate(BelsaroViewIds.errorDetailsFragment)
    }

    private fun onBackClick(view: View) {
        val error = viewModel.error
        // A forbidden response closes the SDK, like the known configuration errors
        if (error is HttpResponseException && error.code == HttpURLConnection.HTTP_FORBIDDEN) {
            viewModel.closeEvent.value = Event(true)
        } else {
            // Listed types close the flow; anything else goes back. For example, an
            // HttpResponseException with code 403 closes, while one with code 500 reaches else and
            // sends genericErrorEvent.
            when (error) {
                is InvalidTokenException,
                is ConnectionNotFoundException,
                is MissingDataException,
                is InvalidAccountId,
                is PartnerUnavailableException,
                is UnknownErrorException,
                is CallbackMissingException,
                is DdsConfigNotCompatible,
                is DdsNotSupported,
                -> {
                    viewModel.closeEvent.value = Event(true)
                }
                else -> {
                    viewModel.genericErrorEvent.value = Event(true)
                }
            }
        }
    }

    private fun onCloseClick(view: View) {
        viewModel.closeEvent.value = Event(true)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a keyboard left open by an earlier screen is hidden
        // whenever this one shows.
        view?.hideKeyboard()
    }

    private fun bindClickListeners() {
        binding.run {
            errorDetailsButton.setOnClickListener(::onRetryClick)
            button.setOnClickListener(::onBackClick)
            navigationBar.setCloseButtonClickListener(::onCloseClick)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.genericErrorEvent.observe(
            viewLifecycleOwner,
            FunctionObserver2<Event<Boolean>?> {
                // Only an event whose consume() yields true triggers the back press; null or any
                // other result is ignored.
                when (it?.consume()) {
                    true -> requireActivity().onBackPressedDispatcher.onBackPressed()
                    else -> Unit
                }
            },
        )

        viewModel.closeEvent.observe(
            viewLifecycleOwner,
            FunctionObserver2(ErrorNotifier(this)),
        )

        // errorState is set in the view model's init, so LiveData hands this observer the state as
        // soon as the view becomes active.
        viewModel.errorState.observe(
            viewLifecycleOwner,
            FunctionObserver2(ErrorStateRenderer(this)),
        )

        bindClickListeners()
    }
}

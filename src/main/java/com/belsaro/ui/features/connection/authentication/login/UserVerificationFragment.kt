/*
 * Hosts the user verification Compose screen. onCreateView builds a ComposeView and starts a state
 * collector tied to the view lifecycle. It then applies any pending option-picker result to the
 * form field named by the picker's title, clears that result, and sets the content. The screen
 * receives the login view model, its form state, the picker state and helper objects that each
 * hold this fragment.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.features.common.OptionPickerState
import com.belsaro.ui.global.AppState
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.globalViewModels
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * User verification fragment screen.
 */
internal class UserVerificationFragment : BaseFragment(), BelsaroComponent {

    val viewModel: LoginViewModel by viewModel()

    private val sessionViewModel2: OptionPickerState by inject()
    val sessionHelper by globalViewModels()
    val verificationViewModel: AppState by inject()

    override fun isNotLinkItemLoginFragment(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        // Launched in the view lifecycle scope, so the collector is cancelled when this view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { VerificationStateCollector(this@UserVerificationFragment)() }

        sessionViewModel2.optionPickerLiveData.value?.let { result ->
            viewModel.authFormState.updateFieldValue(sessionViewModel2.title, result)
            // Clearing the result ensures it is applied once and not applied again when the view
            // is recreated.
            sessionViewModel2.optionPickerMutableLiveData.value = null
        }

        composeView.apply {
            // Keeps the composition alive until the view tree's lifecycle is destroyed, not merely
            // until the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                UserVerificationScreen(
                    viewModel, viewModel.authFormState, sessionViewModel2,
                    UserVerificationNavigator(this@UserVerificationFragment),
                    UserVerificationNavigation(this@UserVerificationFragment),
                    DismissKeyboardAction(this@UserVerificationFragment, this),
                    SubmitCredentialsAction(this@UserVerificationFragment),
                )
            }
        }
        return composeView
    }

}

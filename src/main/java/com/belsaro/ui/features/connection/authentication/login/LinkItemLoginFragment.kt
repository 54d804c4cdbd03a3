/*
 * Runs the login screen for the data partner held in AppState's fieldsLiveData. onViewCreated
 * compares that partner with the one the form view model already holds, loads it into the form
 * view model, adds observers and wires the navigation buttons. A bottom Compose card appears only
 * while the keyboard callback's flag is false and hasCardState holds a value. It shows a
 * login-help card for LoginHelp values and a document-upload card for anything else, and both
 * buttons dispatch on the form's pending link. Back handling either pops the navigation or closes
 * the link with "x", depending on isBackEnabled.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import com.belsaro.BelsaroMainActivity
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.databinding.ArgFragmentLinkItemLoginBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.ActionCard
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.common.OptionPickerState
import com.belsaro.ui.features.connection.authentication.login.models.LoginHelp
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.usecases.SearchUseCase
import com.belsaro.ui.navigate
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.ConsentLinkBuilder
import com.belsaro.ui.utils.CustomTabsLauncher
import com.belsaro.ui.utils.FragmentUtils.applyDefaultWindowInsetsBehaviour
import com.belsaro.ui.utils.FragmentUtils.closeLinkWithResult
import com.belsaro.ui.utils.isAuthFlowRequired
import com.belsaro.ui.utils.viewBinding
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class LinkItemLoginFragment : BaseFragment(), BackButtonHandlingFragment, BelsaroComponent {

    override fun isNotLinkItemLoginFragment() = false


    val binding by viewBinding(LoginBindingFunction)
    val loginViewModel: LoginFormViewModel by viewModel()
    private val loginViewModel2: LoginViewModel by inject()
    private val navigationDependencies: CustomTabsLauncher by inject()
    val analytics: LinkEventTracker by inject()
    private val analyticsViewModel: ConnectionEventTracker by inject()
    val sessionViewModel: LinkSession by inject()
    val sessionViewModel2: AppState by inject()
    val linkItemViewModel: OptionPickerState by inject()
    val searchUseCase: SearchUseCase by inject()
    val linkTextBuilder: ConsentLinkBuilder by inject()
    private val sessionViewModel3: Boolean by lazy(ReauthFailureFlagProvider(this))
    /**
     * Computed once, on first read. For example, if isLoginHelpShown is still false at that
     * moment, the value is true and stays true even after help is shown later. Both operands of or
     * are always evaluated.
     */
    private val isRootScreen: Boolean by lazy { isAuthFlowRequired(sessionViewModel).or(isLoginHelpShown.not()) }

    var docUploadState: DataPartner? = null
    var isLoginHelpShown = false
    var loginHelpShownThisSession = false
    var isLoading: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The catch branch compiles without a return only because captureAndRethrow returns
        // Nothing, so this method either returns the view or throws.
        try {
            return inflater.inflate(R.layout.arg_fragment_link_item_login, container, false)
        } catch (e: Exception) {
            captureAndRethrow(e)
        }
    }

    override fun onResume() {
        super.onResume()
        view?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)

            // When the form view model still holds a partner that differs from the one in app
            // state, back handling runs at once, before the new partner is loaded.
            if (loginViewModel.linkItemOrNull != null) {
                if (loginViewModel.linkItem != sessionViewModel2.fieldsLiveData.value?.dataPartner) {
                    isEnabled()
                }
            }

            // isLoading takes the keyboard callback's value, and the card is redrawn each time
            // that value changes.
            applyDefaultWindowInsetsBehaviour(onKeyboardVisibilityChange = {
                isLoading = it
                updateCardVisibility()
            })

            // Throws IllegalStateException with this message if app state holds no data partner.
            loginViewModel.updateLinkItem(checkNotNull(sessionViewModel2.fieldsLiveData.value?.dataPartner) {
                "Link item is required in login screen"
            })

            // Starts each view hidden; updateCardVisibility sets it to true when a LoginHelp card
            // is shown.
            isLoginHelpShown = false

            sessionViewModel2.fieldsLiveData.observe(viewLifecycleOwner, MessageObserverLambda(this))
            loginViewModel.hasCardState.observe(viewLifecycleOwner) {
                updateCardVisibility()
            }
            sessionViewModel2.codeLiveData.observe(viewLifecycleOwner, LoginStateObserver(this))

            bindNavigationButtons()
        } catch (e: Exception) {
            captureAndRethrow(e)
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun onCloseClicked(view: View) {
        closeLinkWithResult("x")
    }

    fun updateCardVisibility() {
        // Runs on every keyboard change and every hasCardState update. A null state or a true
        // isLoading hides the card.
        loginViewModel.hasCardState.value.let { link ->
            if (!(isLoading) && link != null) {
                // Showing any card sets hasCardFlow to false.
                loginViewModel.hasCardFlow.value = false
                if (link is LoginHelp) {
                    isLoginHelpShown = true
                    loginViewModel.isRecoveryHidden.value = true
                }
                binding.bottomComposeView.apply {
                    this.visibility = View.VISIBLE
                    // setContent replaces any earlier card content, and the composition is
                    // disposed once the view tree's lifecycle is destroyed.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        if (link is LoginHelp) {
                            LoginHelpCard(link)
                        } else {
                            DocUploadCard()
                        }
                    }
                }
            } else {
                binding.bottomComposeView.visibility = View.GONE
            }
        }
    }

    @Composable
    internal fun DocUploadCard() {
        // Server-provided texts take priority, and the literal strings are used when the response,
        // its body or the field is null.
        val title = sessionViewModel.responseData?.body?.docUploadButtonSubtitle
            ?: "Can't log in? Verify with your documents"
        val buttonText = sessionViewModel.responseData?.body?.docUploadButtonTitle
        ActionCard(
            title = title,
            buttonText = buttonText ?: "Upload documents",
            onClick = { handleLoginState(true) },
        )
    }

    @Composable
    private fun LoginHelpCard(loginHelp: LoginHelp) {
        ActionCard(
            title = loginHelp.errorMessage,
            buttonText = stringResource(R.string.arg_login_help_button),
            onClick = { handleLoginState(true) },
            isHighlighted = true,
        )
    }

    /**
     * The argument goes to analytics as the third value, and both cards pass true. What happens
     * next depends on the kind of pending link. A URL is tracked and opened, a sheet gets the link
     * and is told not to hide for the keyboard, and the verification screen resets app state,
     * hides the keyboard and navigates. A null or other link does nothing.
     */
    fun handleLoginState(value: Boolean) {
        val loginHelp = loginViewModel.authFormState.pendingLink

        when (loginHelp) {
            is OpenUrl -> {
                analytics.trackLoginHelp(loginHelp.url, false, value)
                navigationDependencies.openUrl(loginHelp.url)
            }

            is PresentSheet -> {
                analytics.trackLoginHelp(null, false, value)
                loginViewModel.loginHelpBottomSheetState.apply {
                    urls = loginHelp
                    hideForKeyboard(false)
                }
            }

            is OpenUserVerificationScreen -> {
                analytics.trackLoginHelp(null, true, value)
                sessionViewModel2.reset()
                view?.hideKeyboard()
                navigate(R.id.action_to_login_help)
            }

            else -> Unit
        }
    }

    /**
     * If back is enabled, a root screen pops the back stack and other screens ask the main
     * activity to pop to a known destination. Otherwise the link closes with "x". The method
     * returns true in every case.
     */
    override fun isEnabled(): Boolean {
        if (isBackEnabled()) {

            if (isRootScreen) {
                findNavController().popBackStack()
            } else {
                (requireActivity() as BelsaroMainActivity).popToKnownDestination()
            }
        } else closeLinkWithResult("x")
        return true
    }

    /**
     * Back gets a listener when isBackEnabled is true and close gets one when it is false. Each
     * check calls isBackEnabled again.
     */
    fun bindNavigationButtons() {
        if (isBackEnabled()) {
            binding.navigationBar.setBackButtonClickListener(::onBackClicked)
        }
        if (isBackEnabled().not()) {
            binding.navigationBar.setCloseButtonClickListener(::onCloseClicked)
        }
    }

    /**
     * isRootScreen is read only when isAuthFlowRequired is false. For example, if the flow is not
     * required and help was shown before the first read, this returns false and the close button
     * is used.
     */
    fun isBackEnabled() = isAuthFlowRequired(sessionViewModel) || isRootScreen

}

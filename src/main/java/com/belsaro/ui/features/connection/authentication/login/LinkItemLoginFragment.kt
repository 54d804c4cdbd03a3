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
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.data.network.responses.LinkItemResponse.DataPartner
import com.belsaro.databinding.ArgFragmentLinkItemLoginBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.ActionCard
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.connection.authentication.login.models.LoginHelp
import com.belsaro.ui.global.AppState
import com.belsaro.ui.navigate
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.features.connection.authentication.login.ReauthFailureFlagProvider
import com.belsaro.ui.utils.applyInsetsListener
import com.belsaro.ui.utils.closeLink
import com.belsaro.ui.utils.isAuthFlowRequired
import com.belsaro.ui.utils.viewBinding
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class LinkItemLoginFragment : BaseFragment(), BackButtonHandlingFragment, BelsaroComponent {

    override fun isNotLinkItemLoginFragment() = false


    private val binding by viewBinding(ArgFragmentLinkItemLoginBinding::bind)
    private val loginViewModel: LoginFormViewModel by viewModel()
    private val loginViewModel2: LoginViewModel by inject()
    private val navigationDependencies: UtilsViewModel by inject()
    private val analytics: LinkEventTracker by inject()
    private val analyticsViewModel: AnalyticsViewModel by inject()
    private val sessionViewModel: LinkSession by inject()
    private val sessionViewModel2: AppState by inject()
    private val errorHandler: ReauthFailureFlagProvider by inject()
    private val sessionViewModel3: ReauthFailureFlagProvider by lazy { get() }
    /**
     * Computed once on first read. Later changes to isLoginHelpShown do not change it, and the
     * back and close buttons keep the choice made then.
     */
    private val isRootScreen: Boolean by lazy { sessionViewModel.isAuthFlowRequired().or(isLoginHelpShown.not()) }

    var docUploadState: DataPartner? = null
    var isLoginHelpShown = false
    var isLoading: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The catch branch needs no return, which means recordAndRethrow never returns normally.
        // An inflation failure is recorded and still propagates.
        try {
            return inflater.inflate(R.layout.arg_fragment_link_item_login, container, false)
        } catch (e: Exception) {
            recordAndRethrow(e)
        }
    }

    override fun onResume() {
        super.onResume()
        view?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)

            // If a link item was set earlier and differs from the session's current one, leave
            // this screen through the back handling before binding the new item.
            if (loginViewModel.linkItemOrNull != null) {
                if (loginViewModel.getLinkItem() != sessionViewModel2.linkItemLiveData.value?.dataPartner) {
                    isEnabled()
                }
            }

            // While loading the card stays hidden, since updateCardVisibility checks isLoading.
            applyInsetsListener(
                {
                    isLoading = true
                    updateCardVisibility()
                },
                {
                    isLoading = false
                    updateCardVisibility()
                }
            )

            // No link item in the session throws IllegalStateException with this message, which
            // reaches recordAndRethrow below.
            loginViewModel.setLinkItem(checkNotNull(sessionViewModel2.linkItemLiveData.value?.dataPartner) {
                "Link item is required in login screen"
            })

            isLoginHelpShown = false

            sessionViewModel2.linkItemLiveData.observe(viewLifecycleOwner) {
                loginViewModel.pendingLiveData
            }
            loginViewModel.cardVisibilityLiveData.observe(viewLifecycleOwner) {
                updateCardVisibility()
            }
            sessionViewModel2.codeLiveData.observe(viewLifecycleOwner, ::handleLoginState)

            bindNavigationButtons()
        } catch (e: Exception) {
            recordAndRethrow(e)
        }
    }

    private fun onBackClicked(view: View) {
        findComponentActivity()?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun onCloseClicked(view: View) {
        closeLink("x")
    }

    private fun updateCardVisibility() {
        // The card shows only when not loading and a card value exists. LoginHelp gets the help
        // card, and any other value gets the document upload card.
        loginViewModel.cardLiveData.value.let { link ->
            if (!(isLoading) && link != null) {
                loginViewModel.showCardLiveData.value = false
                if (link is LoginHelp) {
                    loginViewModel.loginHelpOpenLiveData.value = true
                }
                binding.cardView.apply {
                    this.visibility = View.VISIBLE
                    // The composition is disposed with the view tree's lifecycle, so it is
                    // released when this fragment's view is destroyed.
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
                binding.cardView.visibility = View.GONE
            }
        }
    }

    @Composable
    private fun DocUploadCard() {
        // Built-in texts are used when the document upload config or its texts are null.
        val title = sessionViewModel2.documentUpload?.texts?.cardTitle
            ?: "Can't log in? Verify with your documents"
        val buttonText = sessionViewModel2.documentUpload?.texts?.cardButtonText
        ActionCard(
            title = title,
            buttonText = buttonText ?: "Upload documents",
            onClick = { handleLoginState(true) },
        )
    }

    @Composable
    private fun LoginHelpCard(loginHelp: LoginHelp) {
        ActionCard(
            title = loginHelp.text,
            buttonText = stringResource(R.string.arg_login_help_button),
            onClick = { handleLoginState(true) },
            isHighlighted = true,
        )
    }

    private fun handleLoginState(value: Boolean) {
        val loginHelp = loginViewModel.loginHelpData.state

        // States other than these three are ignored.
        when (loginHelp) {
            is ErrorState -> {
                analytics.trackLoginHelp(loginHelp.errorMessage, false, value)
                errorHandler.handle(loginHelp.errorMessage)
            }

            is UrlsState -> {
                analytics.trackLoginHelp(null, false, value)
                loginViewModel.loginHelpBottomSheet.apply {
                    urls = loginHelp
                    setVisible(false)
                }
            }

            is RootState -> {
                analytics.trackLoginHelp(null, true, value)
                sessionViewModel2.clearError()
                view?.hideKeyboard()
                navigate(R.id.action_to_login_help)
            }

            else -> Unit
        }
    }

    /**
     * If back is allowed, a root screen pops itself and other screens pop to a known destination.
     * Otherwise the link is closed. Always returns true.
     */
    override fun isEnabled(): Boolean {
        if (isBackEnabled()) {

            if (isRootScreen) {
                findNavController().popBackStack()
            } else {
                (requireActivity() as BelsaroMainActivity).popToKnownDestination()
            }
        } else closeLink("x")
        return true
    }

    /**
     * The two conditions are opposites, so exactly one of the back or close listeners is set.
     */
    fun bindNavigationButtons() {
        if (isBackEnabled()) {
            binding.navigationBar.setBackButtonClickListener(::onBackClicked)
        }
        if (isBackEnabled().not()) {
            binding.navigationBar.setCloseButtonClickListener(::onCloseClicked)
        }
    }

    fun isBackEnabled() = sessionViewModel.isAuthFlowRequired() || isRootScreen

}

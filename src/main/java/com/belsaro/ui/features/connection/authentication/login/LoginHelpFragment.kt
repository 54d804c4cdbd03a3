/*
 * A login-help bottom sheet that reads a LoginHelp model from its arguments and offers three
 * buttons: one opens the model's password-reset URL, one opens its username-recovery URL, and one
 * cancels. The two link buttons first record an analytics event with the target URL. Every way the
 * sheet closes, button or otherwise, runs the optional onLoginHelpDismissed callback held in the
 * shared GlobalState. The screen view is reported once the view has been created.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsaro.R
import com.belsaro.analytics.AnalyticsEventTracker
import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.analytics.events.AnalyticsEvent
import com.belsaro.analytics.events.AnalyticsScreen
import com.belsaro.databinding.ArgFragmentLoginHelpBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.bottomsheet.BaseBottomSheetFragment
import com.belsaro.ui.global.GlobalState
import com.belsaro.ui.utils.DialogUtils
import com.belsaro.ui.utils.FragmentBindingFactory
import org.koin.android.ext.android.inject

internal class LoginHelpFragment : BaseBottomSheetFragment(), BelsaroComponent {

    /**
     * Built with the generated bind function, so it attaches to the layout that onCreateView
     * inflates instead of inflating one itself.
     */
    private val binding: ArgFragmentLoginHelpBinding by FragmentBindingFactory(ArgFragmentLoginHelpBinding::bind)

    private val analytics: AnalyticsTracker by inject()
    private val eventTracker: AnalyticsEventTracker by inject()
    private val globalState: GlobalState by inject()

    /**
     * Lazy, so the arguments are first read when a link button is clicked. requireArguments throws
     * if the sheet has no arguments at all.
     */
    private val model: LoginAction.Navigation.LoginHelp by lazy {
        val arguments = requireArguments()
        // The class-typed getSerializable overload exists from API 33 on
        val value = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getSerializable(
                "LoginHelpFragment::MODEL_ARGUMENT_KEY",
                LoginAction.Navigation.LoginHelp::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments.getSerializable("LoginHelpFragment::MODEL_ARGUMENT_KEY") as? LoginAction.Navigation.LoginHelp
        }
        // Throws IllegalStateException if the key is absent, or if the old-API cast finds a value
        // of a different type.
        checkNotNull(value)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.arg_fragment_login_help, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback is optional and skipped when null. Because every button ends with
        // dismiss(), it also fires after each button path.
        globalState.callbacks.onLoginHelpDismissed?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        analytics.tracker.send(AnalyticsScreen.LOGIN_HELP, emptyMap())
    }

    private fun setupButtons() = with(binding) {
        resetPasswordButton.run {
            text = getString(R.string.arg_login_help_dialog_action_reset_password)
            // The handlers take the clicked View only to match the listener signature; none of
            // them use it.
            setOnClickListener(::onResetPasswordClicked)
        }
        recoverUsernameButton.run {
            text = getString(R.string.arg_login_help_dialog_action_reset_username)
            setOnClickListener(::onRecoverUsernameClicked)
        }
        cancelButton.setOnClickListener(::onCancelClicked)
    }

    /**
     * The event and breadcrumb are recorded before the URL opens and the sheet closes.
     */
    private fun onResetPasswordClicked(view: View) {
        eventTracker.tracker.capture(
            AnalyticsEvent.RESET_PASSWORD_CLICKED,
            mapOf("redirectUrl" to model.passwordResetUrl)
        )
        eventTracker.logger.breadcrumb("login - reset password clicked")

        DialogUtils.openUrl(this, model.passwordResetUrl)

        dismiss()
    }

    /**
     * Unlike the reset path, this one records no breadcrumb.
     */
    private fun onRecoverUsernameClicked(view: View) {
        eventTracker.tracker.capture(
            AnalyticsEvent.RECOVER_USERNAME_CLICKED,
            mapOf("redirectUrl" to model.usernameRecoveryUrl)
        )

        DialogUtils.openUrl(this, model.usernameRecoveryUrl)

        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }
}

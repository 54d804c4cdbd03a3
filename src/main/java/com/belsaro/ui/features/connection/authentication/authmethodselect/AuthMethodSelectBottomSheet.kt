/*
 * Shows a bottom sheet that lists a partner's authentication methods. The partner info and a login
 * flag come from the fragment arguments, under the keys in the companion object. onViewCreated
 * fills the partner header, builds the method list with a click handler that wraps this sheet,
 * then logs the available method keys. On dismiss the shared auth-dismiss callback in GlobalState
 * runs, unless dismissHandled has already been set to true.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.belsaro.LayoutIds
import com.belsaro.analytics.AnalyticsEventTracker
import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.analytics.events.AnalyticsEvent
import com.belsaro.data.network.responses.AuthResponses
import com.belsaro.databinding.ArgAuthMethodSelectBottomSheetLayoutBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.NonScrollableRecyclerView
import com.belsaro.ui.components.PartnerHeaderModel
import com.belsaro.ui.components.bottomsheet.BaseBottomSheetFragment
import com.belsaro.ui.features.common.AuthViewModel
import com.belsaro.ui.global.GlobalState
import com.belsaro.ui.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.inject

internal class AuthMethodSelectBottomSheet : BaseBottomSheetFragment(), BelsaroComponent {

    private val binding by viewBinding(ArgAuthMethodSelectBottomSheetLayoutBinding::bind)
    private val authViewModel: AuthViewModel by sharedViewModel()
    private val analyticsTracker by inject<AnalyticsTracker>()
    private val analyticsEvents by inject<AnalyticsEventTracker>()
    private val globalState by inject<GlobalState>()
    /**
     * Set it to true before the sheet is dismissed to stop onDismiss from calling the auth-dismiss
     * callback; it starts false, so by default the callback runs.
     */
    var dismissHandled = false

    /**
     * Resolved on first access. requireArguments throws if the fragment has no arguments, and
     * checkNotNull throws IllegalStateException if the key is missing or holds a value of another
     * type.
     */
    private val dataPartner: AuthResponses.CompanyInfo by lazy {
        val arguments = requireArguments()
        // The typed getter is only available from API 33 on.
        val value = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getSerializable(DATA_PARTNER, AuthResponses.CompanyInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getSerializable(DATA_PARTNER) as? AuthResponses.CompanyInfo
        }
        checkNotNull(value)
    }

    /**
     * Defaults to false when the arguments lack this key.
     */
    private val isFromLogin by lazy {
        requireArguments().getBoolean(IS_FROM_LOGIN, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View = inflater.inflate(LayoutIds.ARG_AUTH_METHOD_SELECT_BOTTOMSHEET_LAYOUT, viewGroup, false)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        applyWindowInsets()
        populateViews()
        // The payload lists the method map's keys, for example a map with two entries gives a
        // two-element list; it is an empty list if partnerAuthMethods or methods is null.
        analyticsTracker.eventTracker.trackEvent(
            AnalyticsEvent.LOGIN_METHODS,
            mapOf("loginMethods" to (dataPartner.partnerAuthMethods?.methods?.keys?.toList() ?: emptyList()))
        )
    }

    private fun populateViews() = with(binding) {
        partnerName.text = dataPartner.name
        partnerLogo.setHeader(PartnerHeaderModel(dataPartner.logoUrl, dataPartner.description))
        closeButton.setOnClickListener(::dismissOnClick)

        setupAuthMethodsList(authMethodsList, dataPartner, AuthMethodClickHandler(this@AuthMethodSelectBottomSheet))
    }

    private fun dismissOnClick(view: View) = dismiss()

    private fun setupAuthMethodsList(
        authMethodsList: NonScrollableRecyclerView,
        dataPartner: AuthResponses.CompanyInfo,
        onAuthMethodSelect: AuthMethodClickHandler
    ) {
        // The layout manager is set even when there are no methods, so a partner without
        // partnerAuthMethods gets an empty list with no adapter.
        authMethodsList.layoutManager = LinearLayoutManager(authMethodsList.context)
        dataPartner.partnerAuthMethods?.let { authMethods ->
            authMethodsList.adapter = AuthMethodAdapterFactory.create(authMethods, onAuthMethodSelect, false)
            // This is a safe cast, so if the factory returns some other adapter type, no listener
            // is attached. The listener gets the list view, the methods and the same click
            // handler.
            val adapter = authMethodsList.adapter as? AuthMethodAdapter
            adapter?.listener = AuthMethodListener(authMethodsList, authMethods, onAuthMethodSelect)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // super.onDismiss has already run, so only the shared callback is skipped.
        if (dismissHandled) return
        globalState.dismissCallbacks.authDismiss?.invoke()
    }

    companion object {
        private const val IS_FROM_LOGIN = "is_from_login"
        private const val DATA_PARTNER = "data_partner"
    }
}

/*
 * Shows the uploaded-documents screen for the current account and sends the user on to review or
 * delete those documents. When the view is created, the fragment wires the buttons and navigation
 * bar and observes the activity-scoped view model's loading and forms state. It then logs an
 * analytics event, asks the view model to load forms for the account id held in global state, and
 * picks the logo for the loading overlay. The back key, close button and back button depend on the
 * loading flag, the session lock and the deeplink argument.
 */
package com.belsaro.ui.features.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.belsaro.BelsaroMainActivity
import com.belsaro.AppConfig
import com.belsaro.AppStrings
import com.belsaro.DrawableIds
import com.belsaro.LayoutIds
import com.belsaro.ViewIds
import com.belsaro.analytics.AnalyticsEventTracker
import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.analytics.events.AnalyticsEvent
import com.belsaro.analytics.events.InteractionEvent
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.databinding.ArgFragmentUploadedDocumentsInfoBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.NavigationHelper
import com.belsaro.ui.components.BottomSheetDefaults
import com.belsaro.ui.components.bottomsheet.BottomSheetAction
import com.belsaro.ui.components.bottomsheet.BottomSheetViewModel
import com.belsaro.ui.components.bottomsheet.ModalBottomSheet
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.GlobalState
import com.belsaro.ui.global.replaceCurrentFragmentOnArgumentChange
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.DialogUtils
import com.belsaro.ui.utils.ImageLoader
import com.belsaro.ui.utils.SessionUtils
import com.belsaro.ui.utils.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class UploadedDocumentsInfoFragment : BaseFragment(), BackButtonHandlingFragment,
    BelsaroComponent {

    private val binding by viewBinding(ArgFragmentUploadedDocumentsInfoBinding::bind)
    /**
     * The view model is scoped to the activity, so its forms and loading state are shared with
     * other fragments in that activity, such as the review screen.
     */
    private val viewModel: UploadedDocumentsViewModel by activityViewModel()
    private val bottomSheetViewModel: BottomSheetViewModel by activityViewModel()
    private val session: AppConfig by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val analyticsEvents: AnalyticsEventTracker by inject()
    private val globalViewModel: GlobalState by inject()
    /**
     * This is read once on first access; a missing bundle or key gives false.
     */
    private val isDocUploadInDeeplink by lazy {
        arguments?.getBoolean("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT") ?: false
    }
    private val destinationId = ViewIds.uploadedDocumentsInfoFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Any exception during inflation goes to handleException, and its result is returned as
        // the view.
        return try {
            inflater.inflate(LayoutIds.arg_fragment_uploaded_documents_info, container, false)
        } catch (e: Exception) {
            handleException(e)
        }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is hidden on every resume, including a return from another screen.
        view?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            setupClickListeners()
            setupNavigationBar()

            viewModel.showLoading.observe(viewLifecycleOwner) { isLoading ->
                binding.loading.root.isVisible = isLoading
            }

            // The emitted value is ignored: each forms-state change re-reads viewModel.isLoading,
            // so button enablement only updates when forms state emits, not when showLoading alone
            // changes.
            viewModel.formsState.observe(viewLifecycleOwner) {
                binding.apply {
                    reviewButton.isEnabled = !viewModel.isLoading
                    deleteButton.isEnabled = !viewModel.isLoading
                }
            }

            analyticsTracker.apply {
                events.track(AnalyticsEvent.ACCOUNT_STATUS, emptyMap())
                logger.debug("account status - opened")
            }
            // This is a one-time snapshot, not an observation; if the state or its account id is
            // null, no load is requested.
            val uiState = globalViewModel.uiState.value
            val accountId = uiState?.accountId
            if (uiState != null && accountId != null) {
                viewModel.loadForms(accountId)
            } else {
                logger.log("Cannot get forms because account id is null")
            }
            val imageView = binding.loading.logo
            // The data partner's logo is shown unless it is the client company itself
            if (uiState != null && uiState.dataPartner.id != session.companyId) {
                val dataPartner = uiState.dataPartner
                ImageLoader.load(
                    imageView,
                    dataPartner.logoUrl,
                    dataPartner.logoDarkUrl,
                    null,
                    null
                )
            } else {
                // The default logo is also used when the global state is null.
                imageView.setImageResource(DrawableIds.defaultLogo)
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    private fun onBackClick(view: View) {
        (requireActivity() as BelsaroMainActivity).onBackPressedDispatcher.onBackPressed()
    }

    private fun onCloseClick(view: View) {
        DialogUtils.showConfirmation(this, "x")
    }

    /**
     * Returning true consumes the back press; while loading, nothing else happens.
     */
    override fun onBackPressed(): Boolean {
        // Back navigation is consumed while loading
        if (viewModel.isLoading) {
            return true
        }
        // The dialog is skipped only when the session is locked and the screen was not opened from
        // a deeplink. For example, locked=true and deeplink=false gives true inside, which negates
        // to false, so no dialog is shown. Unlocked, or locked with deeplink, shows it, matching
        // the close-button rule in setupNavigationBar.
        if (!(SessionUtils.isLocked(session) and !isDocUploadInDeeplink)) {
            DialogUtils.showConfirmation(this, "x")
        }
        // False is returned even after the confirmation is shown.
        return false
    }

    private fun onReviewClick(view: View) {
        // This repeats the loading guard because the button's enabled state may lag behind
        // isLoading.
        if (!viewModel.isLoading) {
            analyticsEvents.tracker.track(InteractionEvent.REVIEW_DOCUMENTS_CLICKED, emptyMap())
            NavigationHelper.navigate(findNavController(), ViewIds.reviewDocumentsFragment, null)
        }
    }

    private fun showDeleteConfirmation(view: View) {
        // The sheet content, a destructive delete action holding this fragment plus a
        // factory-built item, is stored in the shared view model before the sheet is shown, so
        // this call must come first.
        bottomSheetViewModel.show(
            items = listOf(
                BottomSheetAction(
                    getString(AppStrings.deleteConfirmAction),
                    null,
                    actionHandler = DeleteConfirmationAction(this),
                    iconResource = BottomSheetDefaults.DESTRUCTIVE,
                ),
                BottomSheetAction.BottomSheetItemFactory.create(requireContext())
            ),
            title = getString(AppStrings.deleteConfirmTitle),
            message = getString(AppStrings.deleteConfirmMessage, session.companyName)
        )
        ModalBottomSheet().show(parentFragmentManager, null)
    }

    // region:View Initialization

    private fun setupNavigationBar() {
        // A locked session gets a back button, and an unlocked session or a deeplink gets a close
        // button. A locked session opened by deeplink gets both.
        binding.navigationBar.run {
            if (SessionUtils.isLocked(session)) {
                setBackButtonClickListener(::onBackClick)
            }
            if (SessionUtils.isLocked(session).not() || isDocUploadInDeeplink) {
                setCloseButtonClickListener(::onCloseClick)
            }
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            reviewButton.setOnClickListener(::onReviewClick)
            deleteButton.setOnClickListener(::showDeleteConfirmation)
        }
    }

    // endregion

    private val argumentDelegate by replaceCurrentFragmentOnArgumentChange(ViewIds.uploadedDocumentsInfoFragment)

}

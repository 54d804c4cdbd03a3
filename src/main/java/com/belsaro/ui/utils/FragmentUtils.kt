package com.belsaro.ui.utils

import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belsaro.LinkSession
import com.belsaro.BelsaroComposeActivity
import com.belsaro.BelsaroMainActivity
import com.belsaro.BelsaroViewIds
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.common.sentry.ExceptionHandler
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.search.model.SearchCategory
import com.belsaro.ui.features.search.model.SearchFollowUpType
import com.belsaro.ui.features.search.model.SelectPayrollProviderConfig
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.globalViewModels
import com.belsaro.ui.global.usecases.FormSessionUseCase
import com.belsaro.ui.model.DocUploadForm
import com.belsaro.ui.model.FormType
import com.belsaro.ui.navigateSlideBack
import com.belsaro.ui.navigateSlideForward
import com.belsaro.ui.navigate
import org.koin.android.ext.android.inject

object FragmentUtils {


    /**
     * Sets up a window insets listener on the fragment's root view that applies the system bar
     * insets (or the keyboard height while the keyboard is visible) as margins on top of the
     * view's initial margins. The resulting insets are passed to [handler].
     */
    fun Fragment.applyDefaultWindowInsetsBehaviour(
        applyTopConfigMargin: Boolean = true,
        applyBottomConfigMargin: Boolean = true,
        onKeyboardVisibilityChange: (Boolean) -> Unit = {},
        handler: (Insets) -> Unit = {}
    ) {

        // These live in the listener's closure and persist across every insets dispatch for this
        // view.
        var initialTopConfigMargin = 0
        var initialBottomConfigMargin = 0
        var isFirstRun = true

        // requireView throws if called before the view exists or after it is destroyed.
        ViewCompat.setOnApplyWindowInsetsListener(
            /* v = */ requireView(),
            /* listener = */
            { view, windowInsets ->

                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Keyboard state is read from the root insets rather than the dispatched ones.
                val rootInsets = ViewCompat.getRootWindowInsets(view)
                val keyboardVisible =
                    rootInsets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
                val keyboardHeight =
                    rootInsets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0

                // The root view's parent must give it FrameLayout params, otherwise this cast
                // throws.
                val params = requireView().layoutParams as FrameLayout.LayoutParams

                // Store initially added margins on the first run
                if (isFirstRun) {
                    // Capturing the margins once keeps every dispatch based on the original
                    // values. Without this, each pass would stack insets on top of the previous
                    // ones and the margins would keep growing.
                    initialTopConfigMargin = params.topMargin
                    initialBottomConfigMargin = params.bottomMargin
                    isFirstRun = false
                }

                // Horizontal insets are ignored. While the keyboard is shown, its height replaces
                // the bar inset instead of adding to it, e.g. a 48px nav bar and an 800px keyboard
                // give 800.
                val adjustedInsets = Insets.of(
                    0,
                    insets.top,
                    0,
                    if (keyboardVisible) keyboardHeight else insets.bottom
                )

                // Add top margin only if [applyTopConfigMargin] is enabled
                val topMargin = initialTopConfigMargin + if (applyTopConfigMargin) {
                    adjustedInsets.top
                } else 0

                // Add bottom margin only if [applyBottomConfigMargin] is enabled
                val bottomMargin = initialBottomConfigMargin + if (applyBottomConfigMargin) {
                    adjustedInsets.bottom
                } else 0

                // Update the root layout margins
                params.apply {
                    setMargins(
                        leftMargin,
                        topMargin,
                        rightMargin,
                        bottomMargin
                    )
                }

                // The handler receives the insets even when the flags skip applying them as
                // margins.
                handler(adjustedInsets)

                // Reassigning layoutParams requests a new layout so the changed margins take
                // effect.
                requireView().layoutParams = params

                onKeyboardVisibilityChange(keyboardVisible)

                // Consuming the insets stops them from reaching child views.
                WindowInsetsCompat.CONSUMED
            }
        )
    }

    /**
     * Starts the link form for [docUploadForm] (or the current connection's form). While the
     * app state is refreshing, navigates to the refreshed flow instead of starting a new session.
     */
    fun Fragment.navigateFromLinkForm(
        docUploadForm: DocUploadForm? = null,
        args: Bundle = Bundle()
    ) {

        val v = globalViewModels().value
        val appState = inject<AppState>().value

        // An explicit form takes precedence over the current connection.
        val items = docUploadForm ?: appState.getConnectionDisplayModel()
        val startId: Int

        // While refreshing, no session is begun. The analytics link item is cleared and reset
        // before showing the refresh destination.
        if (v.appState.isRefreshing) {
            v.analytics.setAccountId(null)
            v.analytics.clearItemId()

            startId = BelsaroViewIds.linkFormRefreshDestination
        } else {
            FormSessionUseCase.beginSessionWithDefaults(
                v.formUseCase,
                hasExisting = true,
                itemId = items.linkItemId,
                templateId = items.templateId
            )

            startId = BelsaroViewIds.linkFormDestination
        }

        navigateSlideForward(
            destinationId = startId,
            args = args
        )
    }

    /**
     * Handles the configured no_link_item_flow behaviour for the searched [term]
     */
    fun Fragment.handleNoLinkItemFlow(term: String) {
        val appState = inject<AppState>().value
        val formInfo = appState.getFormInfo()
        // An unknown or missing behaviour id maps to null.
        val formType =
            formInfo?.behaviour?.let { formBehaviour ->
                FormType.entries.find { it.id == formBehaviour }
            }
        val formSession = inject<FormSessionUseCase>().value
        val callbacksConfig = inject<LinkSession>().value
        val sentry = inject<ExceptionHandler>().value
        val appStateProvider = inject<AppState>().value

        when (formType) {

            // Missing or unknown behaviour
            null -> {
                // This branch only reports; nothing is navigated or closed.
                sentry.captureMessage(
                    "A client customisation with an unsupported " +
                            "no_link_item_flow.behaviour value has been detected"
                )
            }

            FormType.PAYROLL_PROVIDER_SELECTION_WITH_CALLBACK -> {
                // Navigate to callback screen
                navigateToSelectPayrollProvider(
                    templateId = formInfo?.templateId,
                    followUpType = SearchFollowUpType.CALLBACK
                )
            }

            FormType.PAYROLL_PROVIDER_SELECTION_WITH_INCOME_SOURCE_FORM -> {
                // Navigate to questionnaire form
                navigateToSelectPayrollProvider(
                    templateId = formInfo?.templateId,
                    followUpType = SearchFollowUpType.QUESTIONNAIRE
                )
            }

            FormType.PAYROLL_PROVIDER_SELECTION_WITH_DOC_UPLOAD_FORM -> {
                navigateToSelectPayrollProvider(
                    templateId = formInfo?.templateId,
                    followUpType = SearchFollowUpType.DOC_UPLOAD
                )
            }

            FormType.DOC_UPLOAD_FORM -> {
                // DOC_UPLOAD_FORM requires a non-null formInfo and templateId, otherwise this
                // throws.
                navigateFromLinkForm(
                    docUploadForm = DocUploadForm(
                        linkItemId = appStateProvider.getConnectionDisplayModel().linkItemId,
                        templateId = formInfo!!.templateId!!
                    )
                )
            }

            FormType.CALLBACK -> {
                // Navigate to callback form if employers are included,
                // otherwise fall back to the onCantFindItemClicked callback
                if (callbacksConfig.responseData?.body?.includeKinds.orEmpty().contains(
                        SearchCategory.Employer.id
                    )
                ) {
                    navigateToSelectPayrollProvider(
                        templateId = formInfo?.templateId,
                        followUpType = SearchFollowUpType.CALLBACK,
                    )
                } else {
                    // Without an onCantFindItemClicked callback nothing happens, and the link
                    // stays open.
                    callbacksConfig.onCantFindItemClicked?.let {
                        it(term)
                        closeLinkWithResult(resultCode = "x")
                    }
                }
            }

            FormType.INCOME_SOURCE_FORM -> {
                // Unlike navigateFromLinkForm, this uses hasExisting false and the callbacks'
                // itemDescription as the link item id.
                FormSessionUseCase.beginSessionWithDefaults(
                    formSession,
                    hasExisting = false,
                    itemId = callbacksConfig.itemDescription,
                    templateId = formInfo?.templateId.orEmpty()
                )
                navigate(BelsaroViewIds.linkFormDestination)
            }

            else -> Unit // Skip other behaviours
        }
    }

    /**
     * Opens the payroll provider selection with the given [followUpType]
     */
    fun Fragment.navigateToSelectPayrollProvider(
        templateId: String?,
        followUpType: SearchFollowUpType
    ) {

        navigateSlideForward(
            destinationId = BelsaroViewIds.selectPayrollProviderDestination,
            args = bundleOf(
                "SelectPayrollProviderConfig" to SelectPayrollProviderConfig(
                    flow = followUpType,
                    templateId = templateId ?: "",
                    scannerlessItem = null
                )
            )
        )
    }

    /**
     * Launch doc upload feature
     */
    fun BaseFragment.navigateToDocUpload(isDocUploadInDeepLinkContext: Boolean) {
        val appState = inject<AppState>().value

        // A locked account goes back to the locked screen instead of opening doc upload.
        if (appState.isAccountLocked()) {

            navigateSlideBack(
                destinationId = BelsaroViewIds.accountLockedDestination
            )
        } else {

            navigateSlideForward(
            destinationId = BelsaroViewIds.docUploadDestination,
                args = bundleOf(
                    "IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT" to isDocUploadInDeepLinkContext
                )
            )
        }
    }

    /**
     * Whether the fragment's activity is still active and the current
     * navigation destination is [destinationId]
     */
    fun Fragment.isCurrentDestination(destinationId: Int): Boolean {
        val activity = activity

        // A missing or finishing activity returns false before findNavController is reached.
        if (activity == null || activity.isFinishing) {
            return false
        }

        val currentDestination = findNavController().currentDestination

        if (currentDestination?.id == destinationId) {
            return true
        }
        return false
    }

    /**
     * The result is delivered only from BelsaroMainActivity or BelsaroComposeActivity; any other
     * host activity is left open.
     */
    fun Fragment.closeLinkWithResult(resultCode: String?) {
        if (activity is BelsaroMainActivity) {
            (activity as BelsaroMainActivity).dispatchCloseLink(resultCode)
        } else if (activity is BelsaroComposeActivity) {

            with(activity as BelsaroComposeActivity) {

                val tracker = analyticsLazy.value
                // The close event is tracked and onClose is called before finish, so both run
                // while the activity is still alive.
                tracker.analytics.trackEvent(
                    AnalyticsEvent2.LINK_CLOSED,
                    mapOf("button" to resultCode)
                )
                tracker.uiEventsDispatcher.dispatchUiEvent("link closed")
                linkLazy.value.onClose?.invoke()
                finish()
            }
        }
    }
}

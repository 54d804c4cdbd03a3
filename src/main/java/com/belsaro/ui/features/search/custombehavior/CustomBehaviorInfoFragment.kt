/*
 * Shows a bottom sheet that describes one custom behavior for a company item, built from the
 * fragment's arguments. The behavior type, info and item are read lazily from the arguments, so a
 * missing one only fails when it is first used while the views are bound or analytics is sent. The
 * footer and CTA buttons lead to closing the sheet, and every dismissal runs the shared sheet
 * callback held in the global state.
 */
package com.belsaro.ui.features.search.custombehavior

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsaro.AppConfig
import com.belsaro.LayoutIds
import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.analytics.AnalyticsEventTracker
import com.belsaro.analytics.events.AnalyticsEvent
import com.belsaro.analytics.events.AnalyticsActionEvent
import com.belsaro.common.extensions.makeVisibleAndApply
import com.belsaro.data.network.responses.AuthResponses.CompanyInfo
import com.belsaro.data.network.responses.CustomBehaviorInfoResponses.CustomBehaviorInfo
import com.belsaro.databinding.ArgFragmentCustomBehaviorInfoBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.bottomsheet.BaseBottomSheetFragment
import com.belsaro.ui.features.search.CustomBehaviorViewModel
import com.belsaro.ui.global.GlobalState
import com.belsaro.ui.utils.format
import com.belsaro.ui.utils.openUrl
import com.belsaro.ui.utils.showDialog
import com.belsaro.ui.utils.viewBinding
import com.bumptech.glide.Glide
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CustomBehaviorInfoFragment : BaseBottomSheetFragment(), BelsaroComponent {

    private val binding by viewBinding(ArgFragmentCustomBehaviorInfoBinding::bind)
    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same activity
     * rather than owned by the sheet.
     */
    private val viewModel: CustomBehaviorViewModel by activityViewModel()
    private val analytics: AnalyticsTracker by inject()
    private val analyticsTracker: AnalyticsEventTracker by inject()
    private val settings: AppConfig by inject()
    private val globalState: GlobalState by inject()

    /** Tells whether the sheet was opened from a deep link */
    private val isDeepLinked: Boolean? by lazy {
        arguments?.getBoolean("KEY_CUSTOM_BEHAVIOUR_IS_DEEP_LINKED", false)
    }

    private val behaviorType: String by lazy {
        // Throws IllegalStateException on first access if the type is missing, which happens while
        // analytics events are being built.
        checkNotNull(requireArguments().getString("custom_behavior_type"))
    }

    // Uses the type-safe serializable lookup on API 33 and later
    private val behaviorInfo: CustomBehaviorInfo by lazy {
        val bundle = requireArguments()
        val info = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("custom_behavior_info", CustomBehaviorInfo::class.java)
        } else {
            bundle.getSerializable("custom_behavior_info") as? CustomBehaviorInfo
        }
        // On older APIs a value of the wrong type is turned into null by the safe cast, so it
        // fails here the same way a missing value does.
        checkNotNull(info)
    }

    private val behaviorItem: CompanyInfo by lazy {
        val bundle = requireArguments()
        val item = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("custom_behavior_item", CompanyInfo::class.java)
        } else {
            bundle.getSerializable("custom_behavior_item") as? CompanyInfo
        }
        item ?: error("Link items is required for `CustomBehaviorInfoFragment`")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view binding delegate binds to this inflated view, so this layout must match
        // ArgFragmentCustomBehaviorInfoBinding.
        return inflater.inflate(LayoutIds.customBehaviorInfo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views must be bound first, because the analytics event reads the title and subtitle text
        // that bindViews sets.
        bindViews()
        setupAnalytics()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // This runs on every dismissal, whether it comes from the footer, the CTA or the system,
        // and does nothing if no callback is set.
        globalState.sheet.onDismiss?.invoke()
    }

    private fun setupAnalytics() {
        analytics.client.track(
            AnalyticsEvent.CUSTOM_BEHAVIOR_INFO, mapOf(
                "customBehavior" to behaviorType,
                "title" to binding.title.text.toString(),
                "subtitle" to binding.subtitle.text.toString(),
                "availableAction" to behaviorInfo.ctaTitle
            )
        )
    }

    private fun bindViews() = with(binding) {
        footerButton.setOnClickListener { onFooterButtonClick(it) }

        Glide.with(logo).load(behaviorInfo.logoUrl).c().into(logo)

        // The title and subtitle templates are both filled with the item name and the configured
        // region.
        title.text = behaviorInfo.title.format(behaviorItem.name, settings.region)
        subtitle.text = behaviorInfo.subtitle.format(behaviorItem.name, settings.region)

        // The CTA button is only made visible when a URL exists, and a null title still shows the
        // button with an empty label.
        behaviorInfo.ctaUrl?.let { url ->
            ctaButton.makeVisibleAndApply {
                val ctaTitle = behaviorInfo.ctaTitle ?: ""

                text = ctaTitle
                setOnClickListener { onCtaClicked(ctaTitle, url, it) }
            }
        }
    }

    private fun onFooterButtonClick(view: View) {
        // A deep-linked sheet shows a dialog instead of closing, while any other sheet notifies
        // the view model before it dismisses.
        if (isDeepLinked == true) {
            showDialog("footer_button")
        } else {
            viewModel.onClose()
            dismiss()
        }
    }

    private fun onCtaClicked(ctaTitle: String, url: String, view: View) {
        // This logs the same label shown on the button, which is an empty string when no CTA title
        // was given.
        analyticsTracker.client.trackAction(
            AnalyticsActionEvent.CUSTOM_BEHAVIOR_INFO_ACTION_CLICKED,
            mapOf("customBehavior" to behaviorType, "action" to ctaTitle)
        )

        openUrl(url)

        dismiss()
    }

}

/*
 * Shows a bottom sheet with up to three text fields taken from the current app config, and logs an
 * analytics event once the view is built. onViewCreated applies window insets, fills the fields
 * and wires the dismiss button, then tracks the event. When the sheet is dismissed, onDismiss
 * calls the shared about-dismiss callback held in GlobalState, if one is set.
 */
package com.belsaro.ui.features.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsaro.AppConfig
import com.belsaro.LayoutIds
import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.analytics.events.AnalyticsEvent
import com.belsaro.databinding.ArgFragmentAboutBelsaroBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.bottomsheet.BaseBottomSheetFragment
import com.belsaro.ui.global.GlobalState
import com.belsaro.ui.utils.DialogUtils
import com.belsaro.ui.utils.viewBinding
import org.koin.android.ext.android.inject

internal class AboutBelsaroFragment : BaseBottomSheetFragment(), BelsaroComponent {

    /**
     * Bound to the view returned by onCreateView, so it is only usable between onViewCreated and
     * view destruction.
     */
    private val binding by viewBinding(ArgFragmentAboutBelsaroBinding::bind)
    private val analyticsTracker by inject<AnalyticsTracker>()
    private val session by inject<AppConfig>()
    private val globalState by inject<GlobalState>()

    override fun onCreateView(
        inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View = inflater.inflate(LayoutIds.ARG_FRAGMENT_ABOUT_BELSARO, viewGroup, false)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        applyWindowInsets()
        populateAboutFields()
        analyticsTracker.eventTracker.trackEvent(
            AnalyticsEvent.ABOUT_BELSARO, emptyMap()
        )
    }

    private fun populateAboutFields() = with(binding) {
        // Without a config nothing is shown and the button stays unbound.
        val config = session.currentConfig() ?: return@with
        // Each text view is paired with the field at the same position in aboutFields (first,
        // second, third).
        val pairs = listOf(
            firstText to config.aboutFields.first,
            secondText to config.aboutFields.second,
            thirdText to config.aboutFields.third
        )
        pairs.forEach { (textView, content) ->
            if (content != null) {
                textView.visibility = View.VISIBLE
                DialogUtils.showText(this@AboutBelsaroFragment, textView, content, config)
            } else {
                textView.visibility = View.GONE
            }
        }
        dismissButton.setOnClickListener(::dismissOnClick)
    }

    private fun dismissOnClick(view: View) = dismiss()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super.onDismiss; if no callback is registered, the safe call does nothing.
        globalState.dismissCallbacks.aboutDismiss?.invoke()
    }
}

/*
 * Builds an ArgFragmentErrorBinding from an already inflated root view by looking up each required
 * child by ID, throwing at the first one that is absent. The lookups run in a fixed order, so the
 * exception names the earliest missing ID in that order, not every missing one. Each lookup is
 * typed, and the found views are handed straight to the binding's constructor together with the
 * root.
 */
package com.belsaro.ui.features.common.error

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.belsaro.BelsaroViewIds
import com.belsaro.databinding.ArgFragmentErrorBinding
import com.belsaro.ui.components.BelsaroButton
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.components.BelsaroUnderlinedButton

/** Binding factory which fails on the first missing required view */
object ErrorBindingInflater : (View) -> ArgFragmentErrorBinding {
    /**
     * Because the return type is Nothing, this can sit on the right of ?: and each lookup above
     * yields a non-null view; getResourceName turns the integer ID into its readable resource name
     * for the message.
     */
    private fun missingView(view: View, viewId: Int): Nothing {
        throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(viewId)}",
        )
    }

    /**
     * ViewBindings.findChildViewById searches the descendants of root, not root itself, so root
     * must be the layout's top-level view.
     */
    override fun invoke(root: View): ArgFragmentErrorBinding {
        val button =
            ViewBindings.findChildViewById<BelsaroButton>(root, BelsaroViewIds.button)
                ?: missingView(root, BelsaroViewIds.button)
        ViewBindings.findChildViewById<LinearLayout>(root, BelsaroViewIds.contentLayout)
            ?: missingView(root, BelsaroViewIds.contentLayout)
        val centerIconView =
            ViewBindings.findChildViewById<AppCompatImageView>(root, BelsaroViewIds.centerIconView)
                ?: missingView(root, BelsaroViewIds.centerIconView)
        val description =
            ViewBindings.findChildViewById<BelsaroTextView>(root, BelsaroViewIds.description)
                ?: missingView(root, BelsaroViewIds.description)
        val errorDetailsButton =
            ViewBindings.findChildViewById<BelsaroUnderlinedButton>(root, BelsaroViewIds.errorDetailsButton)
                ?: missingView(root, BelsaroViewIds.errorDetailsButton)
        val largeTitleLabel =
            ViewBindings.findChildViewById<BelsaroTextView>(root, BelsaroViewIds.largeTitleLabel)
                ?: missingView(root, BelsaroViewIds.largeTitleLabel)
        val logosBox =
            ViewBindings.findChildViewById<ComposeView>(root, BelsaroViewIds.logosBox)
                ?: missingView(root, BelsaroViewIds.logosBox)
        val mediumTitleLabel =
            ViewBindings.findChildViewById<BelsaroTextView>(root, BelsaroViewIds.mediumTitleLabel)
                ?: missingView(root, BelsaroViewIds.mediumTitleLabel)
        val navigationBar =
            ViewBindings.findChildViewById<BelsaroNavigationBar>(root, BelsaroViewIds.navigationBar)
                ?: missingView(root, BelsaroViewIds.navigationBar)
        // The cast runs only after every lookup has succeeded, so a root that is not a
        // ConstraintLayout fails with ClassCastException rather than the missing-view message. The
        // argument order must match the binding constructor's parameter order.
        return ArgFragmentErrorBinding(
            root as ConstraintLayout,
            button,
            centerIconView,
            description,
            errorDetailsButton,
            largeTitleLabel,
            logosBox,
            mediumTitleLabel,
            navigationBar,
        )
    }
}

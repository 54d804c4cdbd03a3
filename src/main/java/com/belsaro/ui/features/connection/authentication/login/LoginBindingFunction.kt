/*
 * Builds an ArgFragmentLinkItemLoginBinding from an inflated login layout by finding five required
 * child views by ID and casting the root view itself to ConstraintLayout. Each lookup is checked
 * as it happens. A missing view throws a NullPointerException whose message carries that ID's
 * resource name, so the failure points at the layout entry. The binding is built only once every
 * view has been found.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.belsaro.R
import com.belsaro.databinding.ArgFragmentLinkItemLoginBinding
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextView

object LoginBindingFunction : (View) -> ArgFragmentLinkItemLoginBinding {
    override fun invoke(p0: View): ArgFragmentLinkItemLoginBinding {
        val view: View = p0
        // The lookups run in the order topComposeView, spacerView, bottomComposeView,
        // navigationBar, then titleTextView, so when several views are missing the first in that
        // order is the one reported.
        val topComposeView: ComposeView? = ViewBindings.findChildViewById(view, R.id.topComposeView)
        if (topComposeView == null) {
            throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.topComposeView),
            )
        }
        val spacerView: View? = ViewBindings.findChildViewById(view, R.id.spacerView)
        if (spacerView == null) {
            throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.spacerView),
            )
        }
        val bottomComposeView: ComposeView? = ViewBindings.findChildViewById(view, R.id.bottomComposeView)
        if (bottomComposeView == null) {
            throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.bottomComposeView),
            )
        }
        val navigationBar: BelsaroNavigationBar? = ViewBindings.findChildViewById(view, R.id.navigationBar)
        if (navigationBar == null) {
            throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.navigationBar),
            )
        }
        // This cast runs after the first four lookups and before the title lookup; a root that is
        // not a ConstraintLayout throws ClassCastException rather than the missing-view error.
        val root: ConstraintLayout = view as ConstraintLayout
        val titleTextView: BelsaroTextView? = ViewBindings.findChildViewById(view, R.id.titleTextView)
        if (titleTextView == null) {
            throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.titleTextView),
            )
        }
        // The constructor takes the root first, then the views in the same order they were looked
        // up.
        return ArgFragmentLinkItemLoginBinding(
            root,
            topComposeView,
            spacerView,
            bottomComposeView,
            navigationBar,
            titleTextView,
        )
    }
}

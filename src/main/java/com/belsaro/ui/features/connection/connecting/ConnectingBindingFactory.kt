/*
 * Builds the loading status binding by hand from an inflated layout. Every child view is looked up
 * by id first, and then each one is checked. A missing view stops construction with a
 * NullPointerException that names its resource. The resulting binding holds the root plus six
 * child views, and the connecting fragment works through it.
 */
package com.belsaro.ui.features.connection.connecting

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBindings
import com.belsaro.BelsaroViewIds
import com.belsaro.databinding.LoadingStatusBinding
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.components.loader.LoadingCircle

internal object ConnectingBindingFactory : (View) -> LoadingStatusBinding {
    override fun invoke(view: View): LoadingStatusBinding {

        // findChildViewById returns null rather than throwing, so all seven lookups finish before
        // any failure is raised.
        val loadingIndicator = ViewBindings.findChildViewById<LoadingCircle>(view, BelsaroViewIds.loadingIndicator)

        val statusText = ViewBindings.findChildViewById<BelsaroTextView>(view, BelsaroViewIds.statusText)

        val composeView = ViewBindings.findChildViewById<ComposeView>(view, BelsaroViewIds.composeView)

        val navigationBar = ViewBindings.findChildViewById<BelsaroNavigationBar>(view, BelsaroViewIds.navigationBar)

        val partnerLogoImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, BelsaroViewIds.partnerLogoImageView)

        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, BelsaroViewIds.contentLayout)

        val composeBottom = ViewBindings.findChildViewById<ComposeView>(view, BelsaroViewIds.composeBottom)


        // The checks run in this fixed order, so when several views are absent only the first one
        // is reported. getResourceName turns the integer id into its package:type/entry name for
        // the message.
        if (loadingIndicator == null) throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(BelsaroViewIds.loadingIndicator)))

        if (statusText == null) throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(BelsaroViewIds.statusText)))

        if (composeView == null) throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(BelsaroViewIds.composeView)))

        if (navigationBar == null) throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(BelsaroViewIds.navigationBar)))

        if (partnerLogoImageView == null) throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(BelsaroViewIds.partnerLogoImageView)))

        if (contentLayout == null) throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(BelsaroViewIds.contentLayout)))

        if (composeBottom == null) throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(BelsaroViewIds.composeBottom)))


        // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
        // otherwise.
        return LoadingStatusBinding(
            view as ConstraintLayout, loadingIndicator, statusText, composeView, navigationBar, partnerLogoImageView, composeBottom
        )
    }
}

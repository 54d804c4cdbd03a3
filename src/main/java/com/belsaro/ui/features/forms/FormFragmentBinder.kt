/*
 * Builds the form screen's view binding from an inflated root by finding each required child by id
 * in a fixed order. All seven children must exist, and the root itself is cast and supplied twice
 * to the binding. When any lookup fails, control falls through to a single throw that names the id
 * last tried.
 */
package com.belsaro.ui.features.forms

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.belsaro.R
import com.belsaro.databinding.ArgFragmentFormBinding
import com.belsaro.ui.components.BelsaroButton
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.components.TouchInterceptingLinearLayout

internal object FormFragmentBinder : (View) -> ArgFragmentFormBinding {
    override fun invoke(view: View): ArgFragmentFormBinding {
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.bottom_sheet_container
        val bottomSheetContainer = ViewBindings.findChildViewById<ComposeView>(view, id)
        if (bottomSheetContainer != null) {
            id = R.id.content_compose_view
            val contentComposeView = ViewBindings.findChildViewById<ComposeView>(view, id)
            if (contentComposeView != null) {
                id = R.id.content_layout
                val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                if (contentLayout != null) {
                    id = R.id.description_text
                    val descriptionText = ViewBindings.findChildViewById<BelsaroTextView>(view, id)
                    if (descriptionText != null) {
                        id = R.id.footer_compose_view
                        val footerComposeView = ViewBindings.findChildViewById<ComposeView>(view, id)
                        if (footerComposeView != null) {
                            id = R.id.navigation_bar
                            val navigationBar = ViewBindings.findChildViewById<BelsaroNavigationBar>(view, id)
                            if (navigationBar != null) {
                                // The root is cast only after the navigation bar is found; a root
                                // of another type throws ClassCastException instead of the
                                // missing-view error.
                                val rootLayout = view as TouchInterceptingLinearLayout
                                id = R.id.submit_button
                                val submitButton = ViewBindings.findChildViewById<BelsaroButton>(view, id)
                                if (submitButton != null) {
                                    // rootLayout fills both the root slot and the layout-view slot
                                    // of the binding.
                                    return ArgFragmentFormBinding(rootLayout, bottomSheetContainer, contentComposeView, contentLayout, descriptionText, footerComposeView, navigationBar, rootLayout, submitButton)
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, such as one ending in
        // ":id/submit_button", for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

/*
 * Binds the error-details layout into a DualButtonBinding and serves as the viewBinding factory of
 * ErrorDetailsFragment. It looks up six children by id in a fixed order and stops at the first one
 * it cannot find. `id` always holds the last id tried, so the thrown exception names the view that
 * is missing. The header must exist, but it is not kept in the binding.
 */
package com.belsaro.ui.features.common.error

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.belsaro.BelsaroViewIds
import com.belsaro.databinding.DualButtonBinding
import com.belsaro.ui.components.BelsaroButton
import com.belsaro.ui.components.BelsaroHeaderView
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextView

internal object ErrorDetailsBindingFactory : (View) -> DualButtonBinding {
    override fun invoke(
        rootView: View,
    ): DualButtonBinding {
        // Each step reassigns id before its lookup; if this order changes, the error message can
        // name the wrong view.
        var id = BelsaroViewIds.bgView
        val bgView = ViewBindings.findChildViewById<View>(rootView, id)
        if (bgView != null) {
            id = BelsaroViewIds.errorDetailsLeftButton
            val leftButton = ViewBindings.findChildViewById<BelsaroButton>(rootView, id)
            if (leftButton != null) {
                id = BelsaroViewIds.errorDetailsRightButton
                val rightButton = ViewBindings.findChildViewById<BelsaroButton>(rootView, id)
                if (rightButton != null) {
                    id = BelsaroViewIds.errorDetailsText
                    val messageText = ViewBindings.findChildViewById<BelsaroTextView>(rootView, id)
                    if (messageText != null) {
                        id = BelsaroViewIds.header
                        // Only the header's presence is checked; its view is not stored anywhere.
                        if (ViewBindings.findChildViewById<BelsaroHeaderView>(rootView, id) != null) {
                            id = BelsaroViewIds.navigationBar
                            val navBar = ViewBindings.findChildViewById<BelsaroNavigationBar>(rootView, id)
                            if (navBar != null) {
                                // The root is cast to ConstraintLayout, so a layout with any other
                                // root type fails here with a ClassCastException even when every
                                // child is present.
                                return DualButtonBinding(
                                    rootView as ConstraintLayout,
                                    bgView,
                                    leftButton,
                                    rightButton,
                                    messageText,
                                    navBar,
                                )
                            }
                        }
                    }
                }
            }
        }
        // This runs only after some lookup returned null; getResourceName turns that id into its
        // package:type/name form for the message.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}

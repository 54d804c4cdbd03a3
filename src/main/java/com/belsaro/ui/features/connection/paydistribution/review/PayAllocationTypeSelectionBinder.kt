/*
 * Builds a ButtonPairBinding from an inflated view by finding each required child by ID. It fails
 * fast with a NullPointerException that names the missing resource. Some children are only checked
 * for presence and are not kept. The root is cast to ConstraintLayout and passed, with the kept
 * views, to the binding's constructor.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.belsaro.BelsaroViewIds
import com.belsaro.databinding.ButtonPairBinding
import com.belsaro.ui.components.BelsaroNavigationBar

object PayAllocationTypeSelectionBinder : (View) -> ButtonPairBinding {
    override fun invoke(view: View): ButtonPairBinding {
        // Looked up only to check that it exists, and the result is discarded. A layout lacking
        // this view still fails here.
        ViewBindings.findChildViewById<ConstraintLayout>(view, BelsaroViewIds.contentContainer)
            ?: throw missingView(view, BelsaroViewIds.contentContainer)
        val firstComposeView: ComposeView = ViewBindings.findChildViewById(view, BelsaroViewIds.firstComposeView)
            ?: throw missingView(view, BelsaroViewIds.firstComposeView)
        val navigationBar: BelsaroNavigationBar = ViewBindings.findChildViewById(view, BelsaroViewIds.navigationBar)
            ?: throw missingView(view, BelsaroViewIds.navigationBar)
        val firstOptionButton: Button = ViewBindings.findChildViewById(view, BelsaroViewIds.firstOptionButton)
            ?: throw missingView(view, BelsaroViewIds.firstOptionButton)
        ViewBindings.findChildViewById<ImageView>(view, BelsaroViewIds.firstOptionIcon)
            ?: throw missingView(view, BelsaroViewIds.firstOptionIcon)
        ViewBindings.findChildViewById<TextView>(view, BelsaroViewIds.firstOptionLabel)
            ?: throw missingView(view, BelsaroViewIds.firstOptionLabel)
        // The root itself must be a ConstraintLayout. Any other type throws ClassCastException
        // rather than the NullPointerException used for missing children.
        val rootLayout = view as ConstraintLayout
        val secondComposeView: ComposeView = ViewBindings.findChildViewById(view, BelsaroViewIds.secondComposeView)
            ?: throw missingView(view, BelsaroViewIds.secondComposeView)
        val secondOptionButton: Button = ViewBindings.findChildViewById(view, BelsaroViewIds.secondOptionButton)
            ?: throw missingView(view, BelsaroViewIds.secondOptionButton)
        ViewBindings.findChildViewById<ImageView>(view, BelsaroViewIds.secondOptionIcon)
            ?: throw missingView(view, BelsaroViewIds.secondOptionIcon)
        ViewBindings.findChildViewById<ConstraintLayout>(view, BelsaroViewIds.secondOptionContainer)
            ?: throw missingView(view, BelsaroViewIds.secondOptionContainer)
        ViewBindings.findChildViewById<TextView>(view, BelsaroViewIds.secondOptionLabel)
            ?: throw missingView(view, BelsaroViewIds.secondOptionLabel)
        val descriptionLabel: TextView = ViewBindings.findChildViewById(view, BelsaroViewIds.descriptionLabel)
            ?: throw missingView(view, BelsaroViewIds.descriptionLabel)

        // The arguments must stay in the order of ButtonPairBinding's constructor. The views that
        // are only checked are not passed.
        return ButtonPairBinding(
            rootLayout,
            firstComposeView,
            navigationBar,
            firstOptionButton,
            secondComposeView,
            secondOptionButton,
            descriptionLabel
        )
    }

    /**
     * Returns the exception instead of throwing it, so each call site can throw it on the right
     * side of the elvis operator.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        // getResourceName throws Resources.NotFoundException for an ID these resources do not
        // know, and that exception would surface instead of the NullPointerException.
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }
}

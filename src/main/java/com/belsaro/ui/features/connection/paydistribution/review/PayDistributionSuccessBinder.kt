/*
 * Builds the success screen's view binding from an already inflated root. It looks up each
 * required child by id and passes them, with the root, to the binding constructor. The lookups run
 * in a fixed order, and the first missing view stops the build with a NullPointerException whose
 * message names that id's resource. As a stateless singleton implementing (View) -> binding, it
 * can be passed wherever such a factory function is expected.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.belsaro.R
import com.belsaro.databinding.ArgFragmentPayDistributionSuccessBinding
import com.belsaro.ui.components.BelsaroButton
import com.belsaro.ui.components.BelsaroNavigationBar

object PayDistributionSuccessBinder : (View) -> ArgFragmentPayDistributionSuccessBinding {

    /**
     * The root must be a ConstraintLayout; any other root type fails with a ClassCastException at
     * the final cast, after all lookups have succeeded.
     */
    override fun invoke(rootView: View): ArgFragmentPayDistributionSuccessBinding {
        // Each lookup searches below rootView, and the error message carries the full resource
        // name of the id, in the form package:id/doneButton.
        val doneButton = ViewBindings.findChildViewById<BelsaroButton>(rootView, R.id.doneButton)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.doneButton)))

        val viewHistoryButton = ViewBindings.findChildViewById<BelsaroButton>(rootView, R.id.viewHistoryButton)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.viewHistoryButton)))

        val composeView = ViewBindings.findChildViewById<ComposeView>(rootView, R.id.composeView)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.composeView)))

        val toolbar = ViewBindings.findChildViewById<BelsaroNavigationBar>(rootView, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.toolbar)))

        val subtitleText = ViewBindings.findChildViewById<TextView>(rootView, R.id.subtitleText)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.subtitleText)))

        val entirePlanLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.entirePlanLayout)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.entirePlanLayout)))

        val entirePlanText = ViewBindings.findChildViewById<TextView>(rootView, R.id.entirePlanText)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.entirePlanText)))

        val allocText = ViewBindings.findChildViewById<TextView>(rootView, R.id.allocText)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.allocText)))

        val allocLabel = ViewBindings.findChildViewById<TextView>(rootView, R.id.allocLabel)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.allocLabel)))

        val allocNumber = ViewBindings.findChildViewById<TextView>(rootView, R.id.allocNumber)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.allocNumber)))

        // The argument order must match the binding constructor's parameters exactly; swapping two
        // views of the same type, such as two TextViews, would still compile.
        return ArgFragmentPayDistributionSuccessBinding(rootView as ConstraintLayout, doneButton, viewHistoryButton, composeView, toolbar, subtitleText, entirePlanLayout, entirePlanText, allocText, allocLabel, allocNumber)
    }
}

/*
 * Turns an inflated root view into a ScrollableContentBinding. It looks up each required child by
 * its id and passes them, with the root cast to ConstraintLayout, to the binding's constructor.
 * The object is itself a function from View to binding, so it can be handed wherever such a
 * factory is expected. Each call does a fresh set of lookups.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.belsaro.BelsaroViewIds
import com.belsaro.databinding.ScrollableContentBinding
import com.belsaro.ui.components.BelsaroButton
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextView

/**
 * Binds [ScrollableContentBinding] to its root view.
 */
object PayDistributionBankListBinder : (View) -> ScrollableContentBinding {

    /**
     * Any missing child stops the build with a NullPointerException naming the absent resource, so
     * the layout must hold all twelve ids. A root that is not a ConstraintLayout fails the cast
     * with a ClassCastException.
     */
    override fun invoke(view: View): ScrollableContentBinding {
        // Looks up a required child view, failing with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val primaryButton = requireChild<BelsaroButton>(BelsaroViewIds.primaryButton)
        val recyclerView = requireChild<RecyclerView>(BelsaroViewIds.recyclerView)
        val rootView = view as ConstraintLayout
        val secondaryButton = requireChild<BelsaroButton>(BelsaroViewIds.secondaryButton)
        val titleTextView = requireChild<BelsaroTextView>(BelsaroViewIds.titleTextView)
        val composeTop = requireChild<ComposeView>(BelsaroViewIds.composeTop)
        val navigationBar = requireChild<BelsaroNavigationBar>(BelsaroViewIds.navigationBar)
        val tertiaryButton = requireChild<BelsaroButton>(BelsaroViewIds.tertiaryButton)
        val scrollView = requireChild<NestedScrollView>(BelsaroViewIds.scrollView)
        val scrollContent = requireChild<ConstraintLayout>(BelsaroViewIds.scrollContent)
        val composeBottom = requireChild<ComposeView>(BelsaroViewIds.composeBottom)
        val messageTextView = requireChild<BelsaroTextView>(BelsaroViewIds.messageTextView)
        val subtitleTextView = requireChild<BelsaroTextView>(BelsaroViewIds.subtitleTextView)
        // The argument order must match the constructor's parameter order, and rootView fills both
        // the first and the fourth slot.
        return ScrollableContentBinding(
            rootView,
            primaryButton,
            recyclerView,
            rootView,
            secondaryButton,
            titleTextView,
            composeTop,
            navigationBar,
            tertiaryButton,
            scrollView,
            scrollContent,
            composeBottom,
            messageTextView,
            subtitleTextView,
        )
    }
}

/*
 * Binds the title, subtitle and option button of an inflated card row; the private constructor
 * leaves inflate as the only entry point.
 */
package com.belsaro.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.belsaro.R
import com.belsaro.ui.components.BelsaroTextView

/**
 * A card row of the pay-distribution edit list (layout paydist_toolbar).
 */
internal class ToolbarBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    /**
     * The three views are resolved in declaration order while the binding is built, so the first
     * ID absent from the layout makes requireViewById throw inside inflate.
     */
    val title: BelsaroTextView = ViewCompat.requireViewById(rootView, R.id.title)
    val subtitle: BelsaroTextView = ViewCompat.requireViewById(rootView, R.id.subtitle)
    val optionButton: ImageView = ViewCompat.requireViewById(rootView, R.id.optionButton)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * The row is inflated detached and added only when attachToParent is set, so root is
         * always the inflated ConstraintLayout; another root type fails the cast.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
            ToolbarBinding(inflater.inflate(R.layout.paydist_toolbar, parent, false) as ConstraintLayout)
                .also { if (attachToParent) parent.addView(it.root) }
    }
}

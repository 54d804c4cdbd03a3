/*
 * Binds the single title view of an inflated label row; the constructor is private, so inflate is
 * the only way to create one.
 */
package com.belsaro.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.belsaro.R
import com.belsaro.ui.components.BelsaroTextView

/**
 * A section header of the pay-distribution edit list (layout paydist_simple_label).
 */
internal class SimpleLabelBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    /**
     * Resolved while the binding is constructed, so a layout lacking this ID makes requireViewById
     * throw inside inflate rather than on first use.
     */
    val title: BelsaroTextView = ViewCompat.requireViewById(rootView, R.id.title)

    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
            SimpleLabelBinding(inflater.inflate(R.layout.paydist_simple_label, parent, false) as FrameLayout)
                .also { if (attachToParent) parent.addView(it.root) }
    }
}

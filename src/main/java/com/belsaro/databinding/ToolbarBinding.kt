package com.belsaro.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.belsaro.R
import com.belsaro.ui.components.BelsaroTextView

/**
 * A card row of the pay-distribution edit list (layout paydist_toolbar).
 */
internal class ToolbarBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    val title: BelsaroTextView = rootView.findViewById(R.id.title)
    val subtitle: BelsaroTextView = rootView.findViewById(R.id.subtitle)
    val optionButton: ImageView = rootView.findViewById(R.id.optionButton)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
            ToolbarBinding(inflater.inflate(R.layout.paydist_toolbar, parent, attachToParent) as ConstraintLayout)
    }
}

package com.belsaro.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.belsaro.R
import com.belsaro.ui.components.BelsaroTextView

/**
 * One bank allocation row of the pay-distribution edit list (layout paydist_dialog_form).
 */
internal class DialogFormBinding private constructor(val bodyLayout: ConstraintLayout) : ViewBinding {
    val secondaryLabel: BelsaroTextView = bodyLayout.findViewById(R.id.secondaryLabel)
    val newAccountBadge: BelsaroTextView = bodyLayout.findViewById(R.id.newAccountBadge)
    val bankSecondLine: BelsaroTextView = bodyLayout.findViewById(R.id.bankSecondLine)
    val noteLine: BelsaroTextView = bodyLayout.findViewById(R.id.noteLine)
    val dividerTop: View = bodyLayout.findViewById(R.id.dividerTop)
    val amountSignLabel: BelsaroTextView = bodyLayout.findViewById(R.id.amountSignLabel)
    val textInput: EditText = bodyLayout.findViewById(R.id.textInput)
    val percentSignLabel: TextView = bodyLayout.findViewById(R.id.percentSignLabel)
    val staticTagLabel: BelsaroTextView = bodyLayout.findViewById(R.id.staticTagLabel)
    val inputUnderline: View = bodyLayout.findViewById(R.id.inputUnderline)
    val closeButton: ImageView = bodyLayout.findViewById(R.id.closeButton)
    val marginEndSpace: View = bodyLayout.findViewById(R.id.marginEndSpace)
    val label4: BelsaroTextView = bodyLayout.findViewById(R.id.label4)

    override fun getRoot(): ConstraintLayout = bodyLayout

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            DialogFormBinding(inflater.inflate(R.layout.paydist_dialog_form, parent, false) as ConstraintLayout)
    }
}

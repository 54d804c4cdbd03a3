/*
 * Inflates one paydist_dialog_form row and resolves its thirteen child views by id as read-only
 * properties. The constructor is private, so the companion inflate is the only entry point. Each
 * property is looked up with ViewCompat.requireViewById while the object is being constructed. A
 * row therefore either comes back with every view present or construction fails.
 */
package com.belsaro.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.belsaro.R
import com.belsaro.ui.components.BelsaroTextView

/**
 * One bank allocation row of the pay-distribution edit list (layout paydist_dialog_form).
 */
internal class DialogFormBinding private constructor(val bodyLayout: ConstraintLayout) : ViewBinding {
    /**
     * Initialisers run top to bottom. requireViewById throws IllegalArgumentException for an id
     * with no matching view, so the first missing id in this list aborts the lookups after it.
     */
    val secondaryLabel: BelsaroTextView = ViewCompat.requireViewById(bodyLayout, R.id.secondaryLabel)
    val newAccountBadge: BelsaroTextView = ViewCompat.requireViewById(bodyLayout, R.id.newAccountBadge)
    val bankSecondLine: BelsaroTextView = ViewCompat.requireViewById(bodyLayout, R.id.bankSecondLine)
    val noteLine: BelsaroTextView = ViewCompat.requireViewById(bodyLayout, R.id.noteLine)
    val dividerTop: View = ViewCompat.requireViewById(bodyLayout, R.id.dividerTop)
    val amountSignLabel: BelsaroTextView = ViewCompat.requireViewById(bodyLayout, R.id.amountSignLabel)
    val textInput: EditText = ViewCompat.requireViewById(bodyLayout, R.id.textInput)
    val percentSignLabel: TextView = ViewCompat.requireViewById(bodyLayout, R.id.percentSignLabel)
    val staticTagLabel: BelsaroTextView = ViewCompat.requireViewById(bodyLayout, R.id.staticTagLabel)
    val inputUnderline: View = ViewCompat.requireViewById(bodyLayout, R.id.inputUnderline)
    val closeButton: ImageView = ViewCompat.requireViewById(bodyLayout, R.id.closeButton)
    val marginEndSpace: View = ViewCompat.requireViewById(bodyLayout, R.id.marginEndSpace)
    val label4: BelsaroTextView = ViewCompat.requireViewById(bodyLayout, R.id.label4)

    override fun getRoot(): ConstraintLayout = bodyLayout

    companion object {
        /**
         * Passing parent with attachToRoot set to false lets the inflater build layout params for
         * the parent's type while leaving the row detached for the caller to add. The cast fails
         * with ClassCastException if the layout's root is not a ConstraintLayout.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            DialogFormBinding(inflater.inflate(R.layout.paydist_dialog_form, parent, false) as ConstraintLayout)
    }
}

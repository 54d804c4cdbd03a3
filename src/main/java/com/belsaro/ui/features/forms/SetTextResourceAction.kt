/*
 * Shows a string resource in the form's message text, or clears the text and hides the view when
 * the resource ID is null.
 */
package com.belsaro.ui.features.forms

import android.view.View

internal class SetTextResourceAction(private val fragment: FormFragment) : Function1<Int?, Unit> {
    override fun invoke(textResource: Int?) {
        fragment.binding.messageText.apply {
            text = textResource?.let {fragment.getString(it)} ?: ""
            visibility = if (textResource != null) View.VISIBLE else View.GONE
        }
    }

}

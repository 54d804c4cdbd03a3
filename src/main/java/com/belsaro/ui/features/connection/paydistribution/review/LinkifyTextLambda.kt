/*
 * Sets a TextView's text so that the first occurrence of linkText becomes a tappable span. Tapping
 * the span runs PartialSuccessClickAction for the fragment and the given UI state.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.widget.TextView
import com.belsaro.common.extensions.ClickableLinkSpan

class LinkifyTextLambda(
    private val text: String,
    private val linkText: String,
    private val fragment: PayDistributionSuccessFragment,
    private val clickHandler: PayDistributionSuccessUiState,
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        val linkTextClickActions = listOf(
            Pair(
                linkText,
                PartialSuccessClickAction(fragment, clickHandler),
            ),
        )
        val spannableString = SpannableString(text)
        linkTextClickActions.forEach {
            // indexOf returns -1 when linkText does not occur in text. setSpan then throws
            // IndexOutOfBoundsException, which is caught and logged, and the plain text is still
            // shown.
            val startIndexOfLink = text.indexOf(it.first)
            try {
                spannableString.setSpan(
                    ClickableLinkSpan(it),
                    startIndexOfLink,
                    startIndexOfLink + it.first.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            } catch (e: IndexOutOfBoundsException) {
                Log.e("Spannable String", e.message ?: "")
            }
        }
        // Clicks reach a clickable span only when LinkMovementMethod is installed. The transparent
        // highlight hides the tint that would otherwise flash on tap.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.highlightColor = Color.TRANSPARENT
        view.text = spannableString
    }
}

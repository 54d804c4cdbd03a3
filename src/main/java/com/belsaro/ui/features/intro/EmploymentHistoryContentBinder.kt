package com.belsaro.ui.features.intro

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.belsaro.databinding.ArgFragmentEmploymentHistoryIntroBinding

/**
 * Shows the employment-history intro's state: the title with its highlighted part in bold, the
 * subtitle, and the action button, which opens the search.
 */
internal class EmploymentHistoryContentBinder(
    private val binding: ArgFragmentEmploymentHistoryIntroBinding,
    private val fragment: EmploymentHistoryIntroFragment,
) : (UiState) -> Unit {
    override fun invoke(state: UiState) {
        val title = SpannableString(state.title)
        val start = state.title.indexOf(state.highlightedTitlePart)
        if (start >= 0 && state.highlightedTitlePart.isNotEmpty()) {
            title.setSpan(StyleSpan(Typeface.BOLD), start, start + state.highlightedTitlePart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.title.text = title
        binding.subtitle.text = state.subtitle
        binding.actionButton.text = state.actionTitle
        binding.actionButton.setOnClickListener { OpenDocUploadAction(fragment)() }
    }
}

/*
 * Displays a title with an optional subtitle shown in one of two text views, chosen by
 * subtitleSmaller. Both subtitle views always receive the same text, and updateSubtitleVisibility,
 * run from either setter, decides which one is passed false. init reads all attributes, recycles
 * the array, then applies them through the setters.
 */
package com.belsaro.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsaro.LayoutIds
import com.belsaro.StyleableAttributes
import com.belsaro.common.extensions.setHiddenOrVisible
import com.belsaro.databinding.LinkLogoBinding

internal class BelsaroHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = LinkLogoBinding.bind(inflate(context, LayoutIds.belsaroHeaderView, this))

    var title: String = ""
        set(value) {
            field = value
            binding.titleText.text = value
        }

    var subtitle: String? = null
        set(value) {
            field = value
            binding.subtitleText.text = value
            binding.captionText.text = value
            // Visibility is recomputed here as well as in subtitleSmaller's setter, because a
            // change in either value alone changes which view is passed false.
            updateSubtitleVisibility()
        }

    var subtitleSmaller: Boolean = false
        set(value) {
            field = value
            updateSubtitleVisibility()
        }

    /**
     * With a subtitle, exactly one view gets false: subtitleText when subtitleSmaller is
     * false, captionText when it is true. With no subtitle, both get true.
     */
    private fun updateSubtitleVisibility() {
        // True only when subtitle is null; an empty string still counts as a subtitle.
        val hideTitleAndShowSubtitle = subtitle == null
        binding.subtitleText.setHiddenOrVisible(hideTitleAndShowSubtitle || subtitleSmaller)
        binding.captionText.setHiddenOrVisible(!(!hideTitleAndShowSubtitle && subtitleSmaller))
    }

    init {
        context.obtainStyledAttributes(attributeSet, StyleableAttributes.BelsaroHeaderView, defStyleAttr, 0).also { styledAttributes ->
            val title = styledAttributes.getString(StyleableAttributes.BelsaroHeaderView_title) ?: ""
            val subtitle = styledAttributes.getString(StyleableAttributes.BelsaroHeaderView_subtitle)
            val subtitleSmaller = styledAttributes.getBoolean(StyleableAttributes.BelsaroHeaderView_subtitleSmaller, false)
            // Values are copied to locals first so the array is recycled before any setter runs.
            styledAttributes.recycle()

            this.title = title
            this.subtitle = subtitle
            // Assigned after subtitle, so the final visibility pass sees both new values; the
            // earlier pass from subtitle's setter still sees the default false.
            this.subtitleSmaller = subtitleSmaller
        }
    }
}

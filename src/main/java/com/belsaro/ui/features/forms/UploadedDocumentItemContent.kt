/*
 * Renders one section title as a caption in a lazy list item, using the secondary text colour and
 * 20 dp side padding.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.caption

internal class UploadedDocumentItemContent(
    private val index: Int,
    private val item: Section,
) {

    // The first section title gets no top padding.
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Index 0 gets 0 dp of top spacing and any later index gets 16 dp, which separates
        // consecutive section titles.
        Text(
            item.title,
            Modifier.padding(horizontal = 20.dp).padding(top = (if (index == 0) 0 else 16).dp),
            ThemeColors.textSecondary,
            style = caption,
        )
    }
}

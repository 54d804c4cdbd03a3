package com.belsaro.ui.components.animatedsearch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belsaro.ui.components.listitem.ListItemAction

/**
 * The chevron is always shown. label and onClick are passed through to ListItemAction unchanged.
 */
class LinkItemContent(
    private val label: String,
    private val onClick: () -> Unit,
) : @Composable (androidx.compose.foundation.lazy.LazyItemScope) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        ListItemAction(
            text = label,
            onClick = onClick,
            showChevron = true,
        )
    }
}

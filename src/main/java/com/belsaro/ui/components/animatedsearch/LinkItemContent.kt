package com.belsaro.ui.components.animatedsearch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belsaro.ui.components.listitem.ListItemAction

/**
 * label and onClick are passed through to ListItemAction unchanged; ListItemAction draws its
 * trailing chevron itself.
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
        )
    }
}

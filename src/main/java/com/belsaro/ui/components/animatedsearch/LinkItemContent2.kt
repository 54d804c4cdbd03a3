/*
 * Builds a lazy-list item showing one ListItemAction row with the given title and click handler
 * and a default Modifier.
 */
package com.belsaro.ui.components.animatedsearch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belsaro.ui.components.listitem.ListItemAction

fun LinkItemContent2(
    title: String, 
    onClick: Function0<kotlin.Unit>
): @Composable LazyItemScope.() -> kotlin.Unit = {
    ListItemAction(Modifier, title, onClick)
}

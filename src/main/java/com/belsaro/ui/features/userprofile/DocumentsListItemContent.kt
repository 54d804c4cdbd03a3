package com.belsaro.ui.features.userprofile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.belsaro.ui.components.AccountCard

/**
 * Content for one account row, looked up by index in items. Each row remembers its own click
 * handler.
 */
internal class DocumentsListItemContent(
    private val items: List<UserProfileAccountItem>,
    private val onItemClick: (String) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
            // Throws if index is outside items.
            val item = this.items[index]
            val modifier: Modifier = Modifier.fillMaxWidth()
            val enabled: Boolean = item.isLoading.not()
            // Rebuilt when the callback instance or the item changes, so a click never reports an
            // earlier item's linkItemId.
            val onClick = remember(this.onItemClick, item) { ItemClickInvoker(this.onItemClick, item) }
            // Click handling without a ripple; clicks are disabled while the item is loading
            val clickable: Modifier = modifier.clickable(
                interactionSource = remember { MutableInteractionSource() }, indication = null, enabled = enabled, onClick = onClick
            )
            val status = item.state
            val icon = item.icon
            val isLoading = item.isLoading
            val linkItemName = item.linkItemName
            val details = item.details
            val detailsText: String? = details?.formatString()
            AccountCard(
                clickable,
                status,
                icon,
                linkItemName,
                detailsText,
                isLoading
            )
    }

}

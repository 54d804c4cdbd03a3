package com.belsaro.ui.features.search.payrollproviders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belsaro.ui.features.search.AccountItem

/**
 * Renders one grid row of at most two providers. Items past index 1 are not shown, and an empty
 * row throws at row[0].
 */
internal class ProvidersListItemsLambda(
    private val onItemClick: (AccountItem) -> Unit,
    private val showEmptySlot: Boolean
) {
    @Composable
    operator fun invoke(
        itemsInRow: LazyItemScope,
        row: List<AccountItem>
    ) {
        val rowModifier = Modifier
            .padding(
                start = 12.dp,
                top = 10.dp,
                end = 12.dp
            )
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            modifier = rowModifier
        ) {
            // First item of the row (e.g., left hand side)
            PopularPayrollProviderItemCard(
                composable = this,
                item = row[0],
                onSelectItem = onItemClick
            )

            // Second item of the row (e.g., right hand side)
            if (row.size > 1) {
                PopularPayrollProviderItemCard(
                    composable = this,
                    item = row[1],
                    onSelectItem = onItemClick
                )
            } else {
                // With a single item, a weighted spacer fills the second slot when showEmptySlot
                // is true; otherwise the first card stands alone.
                if (showEmptySlot) {
                    // Add an empty space to keep the layout symmetrical when the row has a single item
                    Spacer(
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
    }
}

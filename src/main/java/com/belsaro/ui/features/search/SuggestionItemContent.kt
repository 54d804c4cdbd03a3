/*
 * Composes one suggestion row from a data partner: its logo URL and name build the icon, its name
 * becomes the label, and a click passes that same partner to the adapter through
 * SuggestionClickAction.
 */
package com.belsaro.ui.features.search

import androidx.compose.runtime.Composable
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.ui.components.LinkItemIcon

internal class SuggestionItemContent(
    private val item: DataPartner,
    private val adapter: SearchAdapter
) {
    @Composable
    operator fun invoke() {
        SuggestionsItem(
            icon = LinkItemIcon(
                logoUrl = item.logoUrl,
                name = item.name
            ),
            name = item.name,
            onClick = SuggestionClickAction(
                adapter = adapter,
                suggestion = item
            )
        )
    }
}

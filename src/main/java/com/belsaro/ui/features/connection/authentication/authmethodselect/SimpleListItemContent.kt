package com.belsaro.ui.features.connection.authentication.authmethodselect

import androidx.compose.runtime.Composable
import com.belsaro.data.network.responses.ListResponse.DataPartner.AuthForm
import com.belsaro.ui.features.connection.authentication.authmethodselect.items.AuthMethodComplexListItem

internal class SimpleListItemContent(
    private val items: List<Map.Entry<String, AuthForm>>,
    private val state: AuthMethodSelectState
) {
    @Composable
    operator fun invoke(item: Map.Entry<String, AuthForm>) {
        // Every row reserves room for a logo as soon as one method has a logo
        val hasLogos = items.any { it.value.logoUrl != null }
        // hasLogos is recomputed for every row by scanning all items. If no item has a logoUrl, no
        // row reserves logo space.
        AuthMethodComplexListItem(item, hasLogos, { state.onItemSelect(item) })
    }
}

/*
 * Wraps a DataPartner in a composable lambda that draws its GroupingHeader.
 */
package com.belsaro.ui.features.search.grouping

import androidx.compose.runtime.Composable
import com.belsaro.data.network.responses.ListResponse

internal fun groupingScreenItem(groupingItem: ListResponse.DataPartner): @Composable () -> Unit = {
    GroupingHeader(groupingItem)
}

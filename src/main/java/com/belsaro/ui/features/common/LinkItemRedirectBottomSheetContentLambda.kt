/*
 * Builds the redirect sheet's content slot as a composable ColumnScope lambda that renders
 * LinkItemRedirectSheetContent with the given state and click callback.
 */
package com.belsaro.ui.features.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.belsaro.ui.features.search.linkitemdisabled.AlternateLinkItemConfig

internal fun LinkItemRedirectBottomSheetContentLambda(
    redirectState: LinkItemRedirectState,
    onRedirectClick: (AlternateLinkItemConfig) -> Unit
): @Composable ColumnScope.() -> Unit = {
    LinkItemRedirectSheetContent(
        redirectState,
        onRedirectClick
    )
}

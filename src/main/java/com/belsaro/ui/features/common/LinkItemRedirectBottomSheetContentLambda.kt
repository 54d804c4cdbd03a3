package com.belsaro.ui.features.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Wraps the content in a ColumnScope lambda so it can be passed as a sheet body. A new lambda is
 * built on each call.
 */
fun LinkItemRedirectBottomSheetContentLambda(
    redirectState: LinkItemRedirectState,
    onRedirectClick: (String) -> Unit
): @Composable ColumnScope.() -> Unit = {
    LinkItemRedirectBottomSheetContent(
        redirectState,
        onRedirectClick
    )
}

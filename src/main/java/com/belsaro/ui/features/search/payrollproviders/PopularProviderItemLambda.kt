/*
 * Wraps the footer parameters in an object whose composable invoke draws the popular payroll
 * providers footer as a lazy list item.
 */
package com.belsaro.ui.features.search.payrollproviders

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class PopularProviderItemLambda(
    private val enabled: Boolean,
    private val footerText: String,
    private val onSelect: () -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        // Passes the four stored values through unchanged, so the enabled state and callbacks are
        // fixed when this object is built.
        PopularPayrollProvidersFooter(
            footerEnabled = enabled,
            footerText = footerText,
            onSelect = onSelect,
            onDismiss = onDismiss
        )
    }
}

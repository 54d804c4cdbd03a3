/*
 * Adds one lazy-list item per page of itemSource, and builds a PdfPageItemsLambda for each index.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.lazy.LazyListScope

internal class LazyListContent(private val itemSource: PdfDocument) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.items(itemSource.pageCount) { index ->
            PdfPageItemsLambda(itemSource)(index)
        }
    }
}

/*
 * Invoking it with a composer calls UploadedDocumentsListContent with every captured value: upload
 * state, loading flag, items, hasMore, list state, and the click, delete, add, retry and dismiss
 * callbacks. The int argument goes unused. The captured change mask is passed with its lowest bit
 * set, and the composer is passed through unchanged.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.belsaro.ui.components.ConsentClickableTextConfig
import com.belsaro.ui.utils.NavIcon
import kotlin.jvm.internal.Lambda

class UploadedDocumentsContent(
    val uploadState: NavIcon?,
    val isLoading: Boolean,
    val items: List<UploadedDocumentItem>,
    val hasMore: Boolean,
    val listState: ConsentClickableTextConfig,
    val onItemClick: (UploadedDocumentItem) -> Unit,
    val onItemDelete: (UploadedDocumentItem) -> Unit,
    val onAddClick: (String) -> Unit,
    val onRetry: () -> Unit,
    val onDismiss: () -> Unit,
    val `$changed`: Int,
) : Lambda<kotlin.Unit>(2),
    Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        UploadedDocumentsListContent(
            uploadState,
            isLoading,
            items,
            hasMore,
            listState,
            onItemClick,
            onItemDelete,
            onAddClick,
            onRetry,
            onDismiss,
            p1,
            updateChangedFlags(`$changed` or 1),
        )
    }
}

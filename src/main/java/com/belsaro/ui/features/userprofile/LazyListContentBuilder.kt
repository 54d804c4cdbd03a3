/*
 * Fills the profile's lazy list in a fixed order. A "header" entry is built from the UI string and
 * the profile state, then comes one entry per account item. A "documents_item" status card comes
 * last, only when a documents item exists. Each account entry takes its key and content type from
 * mappers over the same items list, and its content is drawn through itemRenderer.
 */
package com.belsaro.ui.features.userprofile

import androidx.compose.foundation.lazy.LazyListScope
import com.belsaro.ui.global.models.UiString

internal class LazyListContentBuilder(
    private val items: List<UserProfileAccountItem>,
    private val documentsItem: DocumentsItem?,
    private val appStateModel: UiString,
    private val viewModel: UserProfileState,
    private val itemRenderer: (String) -> Unit,
    private val onDocumentsClick: () -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.g(
            key = "header", content = androidx.compose.runtime.internal.c.c(-1593101610, true, UserProfileHeaderItemContent(appStateModel, viewModel))
        )
        lazyListScope.k(count = items.size, key = ListItemIndexMapper(items, ItemFieldGetter), contentType = ListItemIndexNullMapper(
            items, NullResultLambda), itemContent = androidx.compose.runtime.internal.c.c(-632812321, true, DocumentsListItemContent(items, itemRenderer)))
        // With a null documentsItem, the list holds only the header and the account entries.
        if (documentsItem != null) {
            lazyListScope.g(
                key = "documents_item", content = androidx.compose.runtime.internal.c.c(2103561649, true, StatusCardItem(onDocumentsClick, documentsItem))
            )
        }
    }
}

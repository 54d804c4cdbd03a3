/*
 * Fills a lazy list with a header, then a title row and one row per document for each form
 * section, then a single footer chosen by hasMore. The edit, delete and open callbacks are handed
 * to every document row.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.belsaro.ui.components.ConsentClickableTextConfig
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class FormListBuilder(
    val items: List<FormSection>,
    val hasMore: Boolean,
    val onItemEdit: (UploadedDocumentItem) -> Unit,
    val onItemDelete: (UploadedDocumentItem) -> Unit,
    val onItemOpen: (UploadedDocumentItem) -> Unit,
    val listState: ConsentClickableTextConfig,
    val onAddClick: () -> Unit,
) : Lambda<kotlin.Unit>(1), Function1<LazyListScope, kotlin.Unit> {
    override fun invoke(p1: LazyListScope) {
        p1.item("header", null, UploadStateComposables.previewContent)
        // Section rows have no key, so the list identifies them by position. For sections holding
        // 3 and 0 documents, the list holds header, title, 3 rows, title and footer, which is 7
        // entries.
        items.forEachIndexed {i, item ->
            p1.item(null, null, composableLambdaInstance(1448682990, true, UploadedDocumentItemContent(i, item)))

            p1.items(
                item.items.size,
                null,
                ListItemAccessLambda(item.items),
                composableLambdaInstance(-1091073711, true, FormItemsIndexedContent(item.items, item, onItemEdit, onItemDelete, onItemOpen)),
            )
        }

        // Exactly one footer is added. Its fixed key, like "header", must stay unique within the
        // list, because lazy lists reject duplicate keys.
        if (hasMore) {
            p1.item("footer_add_button", null, composableLambdaInstance(1373489811, true, UploadedDocumentItemLambda(listState, onAddClick)))
        } else {
            p1.item("footer_no_more", null, UploadStateComposables.errorContent)
        }
    }
}

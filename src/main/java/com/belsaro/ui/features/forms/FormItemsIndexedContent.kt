/*
 * Renders one row of the lazy document list as a DocumentUploadItem for the file at index. Click
 * and delete go to onItemClick and onItemRemove, and retry goes to onItemPreview.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belsaro.ui.components.Divider
import com.belsaro.ui.features.forms.model.FormFile

internal class FormItemsIndexedContent(
	private val items: List<FormFile>,
	private val state: Section,
	private val onItemClick: (FormFile) -> Unit,
	private val onItemRemove: (FormFile) -> Unit,
	private val onItemPreview: (FormFile) -> Unit
) {
	@Composable
	operator fun invoke(
		scope: LazyItemScope,
		index: Int
	) {
		// index must be within items, or this lookup throws.
		val file = items[index]
		DocumentUploadItem(
			title = file.name,
			subtitle = file.details,
			status = file.status,
			onClick = ModelCallbackInvoker(onItemClick, file),
			onDelete = ModelCallbackInvoker(onItemRemove, file),
			onRetry = OnSelectedFormAction(onItemPreview, file)
		)
		// Dividers go only between rows: the check uses state.items' last index, so when it
		// matches items in size the last row gets no divider.
		if (index < state.items.lastIndex) {
			Divider()
		}
	}
}

package com.belsaro.ui.features.forms

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belsaro.ui.components.Divider
import com.belsaro.ui.features.forms.model.FormFile

class FormItemsIndexedContent(
	private val items: List<FormFile>,
	private val state: FormSection,
	private val onItemClick: (FormFile) -> Unit,
	private val onItemRemove: (FormFile) -> Unit,
	private val onItemPreview: (FormFile) -> Unit
) {
	@Composable
	operator fun invoke(
		scope: LazyItemScope,
		index: Int
	) {
		// index must be within items or this throws IndexOutOfBoundsException.
		val file = items[index]
		DocumentUploadItem(
			title = file.name,
			subtitle = file.details,
			fileStatus = file.status,
			onItemClick = ModelCallbackInvoker(onItemClick, file),
			onRemove = SelectDocumentAction2(onItemRemove, file),
			onPreview = OnSelectedFormAction(onItemPreview, file)
		)
		// Divider placement follows state.items, not items. A row gets a divider whenever its
		// index is below state.items.lastIndex.
		if (index < state.items.lastIndex) {
			Divider()
		}
	}
}

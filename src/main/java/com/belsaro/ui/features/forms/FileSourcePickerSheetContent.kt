/*
 * Lists one tertiary button for each AttachmentSource entry, each with its own label and icon. A
 * click goes through a DocumentActionHandler built from the picker sheet, the chosen source and
 * onSourceSelected.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belsaro.BelsaroStringIds
import com.belsaro.DrawableResources
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.Button

internal class FileSourcePickerSheetContent(
	private val sourcePicker: DocUploadCancelBottomSheet,
	private val onSourceSelected: (AttachmentSource) -> Unit
) {
	@Composable
	operator fun invoke(scope: ColumnScope) {
		// With several sources the buttons are Medium; a single source would get one Large button.
		// The three entries matched below make it Medium.
		val size = if (AttachmentSource.entries.size > 1) ButtonSize.Medium else ButtonSize.Large
		// The index sets the spacing: the first button has no top padding and each later one gets
		// 12 dp, so the list has gaps between buttons but none before the first.
		AttachmentSource.entries.forEachIndexed { index, it ->
			Button(
				onClick = DocumentActionHandler(sourcePicker, it, onSourceSelected),
				modifier = Modifier
					.padding(top = if (index > 0) 12.dp else 0.dp),
				text = stringResource(when (it) {
					// This when has no else branch, so a new AttachmentSource entry won't compile
					// until it gets a label here and an icon below.
					AttachmentSource.CAMERA -> BelsaroStringIds.formsFileSourceCamera
					AttachmentSource.FILES -> BelsaroStringIds.formsFileSourceDocument
					AttachmentSource.PHOTO_LIBRARY -> BelsaroStringIds.formsFileSourcePhoto
				}),
				type = ButtonType.tertiary,
				size = size,
				enabled = true,
				leadingIcon = painterResource(
					when (it) {
						AttachmentSource.CAMERA -> DrawableResources.iconCamera
						AttachmentSource.FILES -> DrawableResources.iconDocument
						AttachmentSource.PHOTO_LIBRARY -> DrawableResources.iconPhoto
					}
				)
			)
		}
	}
}

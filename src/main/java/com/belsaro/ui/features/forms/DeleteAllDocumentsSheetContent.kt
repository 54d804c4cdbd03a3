/*
 * Renders the sheet's only control, a large, always-enabled text button labelled with the
 * delete-all-documents string, whose click runs an UploadCompletionAction built from the sheet's
 * FormBottomSheet and the onDeleteAll callback.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belsaro.BelsaroStringIds
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.Button

internal class DeleteAllDocumentsSheetContent(
	private val viewModel: FormBottomSheet,
	private val onDeleteAll: () -> Unit
) {
	@Composable
	operator fun invoke(scope: ColumnScope) {
		// The click action is built anew on each recomposition from the fields of this instance,
		// so it always uses the viewModel and callback this content was created with.
		Button(
			onClick = UploadCompletionAction(viewModel, onDeleteAll),
			text = stringResource(BelsaroStringIds.formsDeleteAllDocuments),
			size = ButtonSize.Large,
			type = ButtonType.text,
			enabled = true
		)
	}
}

/*
 * Checks the upload use case's file items and makes a bottom sheet visible if any are still
 * uploading or have failed. Only when neither holds does it call onNoPending.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.components.bottomsheet.BottomSheetState
import com.belsaro.ui.features.forms.model.FileStatus
import com.belsaro.ui.features.forms.model.FormBaseModel

internal class UploadStatusCheck(
    private val viewModel: FormViewModel2,
    private val onNoPending: () -> kotlin.Unit
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        // Uploads still running are reported before failed ones
        val inProgress = viewModel.formUseCase.docUploadUseCase.getFileItems().filter {
                it.second in FileStatus.inProgressStatuses
            }
            .map { it.first as FormBaseModel }

        if (inProgress.isNotEmpty()) {
            viewModel.formsDocUploadProgressInterruptionSheetState.state.value = BottomSheetState.VISIBLE
        } else {
            // File items are fetched again here. For example, one running upload plus one failed
            // upload shows only the interruption sheet.
            val errors = viewModel.formUseCase.docUploadUseCase.getFileItems().filter {
                    it.second in FileStatus.errorStatuses
                }
                .map { it.first as FormBaseModel }

            if (errors.isNotEmpty()) {
                viewModel.formsDocUploadErroneousRemovalSheetState.state.value = BottomSheetState.VISIBLE
            } else {
                onNoPending()
            }
        }
    }
}

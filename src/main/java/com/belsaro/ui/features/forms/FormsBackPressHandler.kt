/*
 * Handles back press on the forms screen according to the NavIcon in viewModel.hasConsent. BACK
 * removes failed uploads, then either pops one entry or returns to a known destination. CLOSE
 * dispatches the close link, and any other value does nothing.
 */
package com.belsaro.ui.features.forms

import com.belsaro.BelsaroMainActivity
import com.belsaro.ui.features.forms.model.FileStatus
import com.belsaro.ui.features.forms.model.FormBaseModel
import com.belsaro.ui.utils.NavIcon

internal class FormsBackPressHandler(
    val viewModel: FormFilesViewModel,
    val activity: BelsaroMainActivity
) : () -> Unit {
    override fun invoke() {
        when (viewModel.hasConsent) {
            NavIcon.BACK -> {
                val useCase = viewModel.docUploadUseCase
                // Files whose upload failed are dropped before leaving the screen
                useCase.getFileItems()
                    .filter { it.second in FileStatus.errorStatuses }
                    .map { it.first as FormBaseModel }
                    .forEach { useCase.removeFile(it) }
                // popScreenOnBack chooses between popping a single back-stack entry and the
                // activity's own popToKnownDestination.
                if (viewModel.popScreenOnBack) {
                    activity.navController.popBackStack()
                } else {
                    activity.popToKnownDestination()
                }
            }
            NavIcon.CLOSE -> {
                // On this path no files are removed before closing.
                activity.dispatchCloseLink("x")
            }
            else -> {}
        }
    }
}

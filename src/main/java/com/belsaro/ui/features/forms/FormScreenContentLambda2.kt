/*
 * Compose restart lambda that calls DocumentUploadItem again with the arguments it captured.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.features.forms.model.FileStatus

internal class FormScreenContentLambda2(
    private val title: String,
    private val formModel: UiString,
    private val formConfig: FileStatus,
    private val onBack: () -> Unit,
    private val onContinue: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        p1: Composer?,
        restartId: Int,
    ) {
        DocumentUploadItem(
            title = title,
            formModel = formModel,
            formConfig = formConfig,
            onBack = onBack,
            onContinue = onContinue,
            onDismiss = onDismiss,
            composer = p1,
            changed = updateChangedFlags(this.changed or 1),
            changedFlags = changedFlags,
        )
    }
}

/*
 * Holds every argument of one FormFilesContent call and replays that call with the composer it is
 * given when invoked.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.belsaro.ui.global.usecases.FormFileUploadUseCase
import com.belsaro.ui.global.models.UiString

class FormsComposeWrapper(
    val isEnabled: Boolean,
    val title: String,
    val subtitle: String,
    val documentTypes: List<UiString>,
    val isLoading: Boolean,
    val itemLabel: String,
    val trackScreenEvent: (String) -> Unit,
    val onPrimaryActionClick: (String) -> Unit,
    val onSecondaryActionClick: (DocUploadItem) -> Unit,
    val onItemExpandToggle: (String) -> Unit,
    val onConfirmAction: () -> Unit,
    val docUploadUseCase: FormFileUploadUseCase,
    val flags: Int,
    val flags2: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored, and the stored flag masks are used instead.
     */
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        FormFilesContent(
            isEnabled,
            title,
            subtitle,
            documentTypes,
            isLoading,
            itemLabel,
            trackScreenEvent,
            onPrimaryActionClick,
            onSecondaryActionClick,
            onItemExpandToggle,
            onConfirmAction,
            docUploadUseCase,
            composer,
            updateChangedFlags(flags or 1),
            updateChangedFlags(flags2)
        )
    }
}

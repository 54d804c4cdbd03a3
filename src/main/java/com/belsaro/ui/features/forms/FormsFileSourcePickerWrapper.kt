/*
 * Holds the arguments of one renderPreview call and replays that call with the composer it is
 * given when invoked.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import java.io.File

class FormsFileSourcePickerWrapper(
    val title: String,
    val itemLabel: Boolean,
    val trackScreenEvent: String,
    val onPrimaryActionClick: String,
    val docUploadUseCase: File,
    val lazyBinding: () -> Unit,
    val onItemExpandToggle: () -> Unit,
    val flags: Int
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is not used. The stored flags, with the lowest bit set, pass through
     * updateChangedFlags so the replayed call is forced to recompose.
     */
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        renderPreview(
            title,
            itemLabel,
            trackScreenEvent,
            onPrimaryActionClick,
            docUploadUseCase,
            lazyBinding,
            onItemExpandToggle,
            composer,
            updateChangedFlags(flags or 1)
        )
    }
}

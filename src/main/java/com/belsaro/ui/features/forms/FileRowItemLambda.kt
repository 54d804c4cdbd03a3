/*
 * Lazy list item content that shows an UploadButtonItem with the stored title and click handler;
 * the item scope is not used.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

private class FileRowItemLambda(private val title: String, private val onClick: () -> kotlin.Unit) : (LazyItemScope, Composer, Int) -> kotlin.Unit {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // This check uses the mask for three parameters; when the input is reported unchanged and
        // the composer is skipping, the group is skipped rather than recomposed.
        if ((changed and 0x00000051) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Tracing calls are paired and are made only while a trace is running.
                traceEventStart(
                    -205546416,
                    changed,
                    -1,
                    "com.belsaro.ui.features.forms.FormFilesScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FormFilesScreen.kt:194)",
                )
            }
            UploadButtonItem(title, onClick, composer, 0x0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

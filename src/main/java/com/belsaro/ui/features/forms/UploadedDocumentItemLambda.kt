/*
 * Lazy list item content that shows an UploadedDocumentsButton built from the stored text config
 * and click handler; the item scope is unused.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.belsaro.ui.components.ConsentClickableTextConfig

internal class UploadedDocumentItemLambda(private val document: ConsentClickableTextConfig, private val onClick: () -> kotlin.Unit) : (LazyItemScope, Composer, Int) -> kotlin.Unit {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // If the changed flags mark the input unchanged and the composer is skipping, the group is
        // skipped; otherwise the button is composed.
        if ((changed and 0x00000051) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Trace events are emitted only while tracing is active, and each start is matched
                // by the end call below.
                traceEventStart(
                    1373489811,
                    changed,
                    -1,
                    "com.belsaro.ui.features.forms.UploadedDocumentsListScreen.Content.<anonymous>.<anonymous> (UploadedDocumentsListScreen.kt:192)",
                )
            }
            UploadedDocumentsButton(document, onClick, composer, 0x0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

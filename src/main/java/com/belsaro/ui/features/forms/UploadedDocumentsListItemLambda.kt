/*
 * Singleton composable lambda for one lazy list item that shows MaxItemsReachedInfoItem. Because
 * it holds no data, one instance serves every place it is used.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object UploadedDocumentsListItemLambda : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips the item when the changed mask shows no change and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -386371734,
                changed,
                -1,
                "com.belsaro.ui.features.forms.ComposableSingletons\$UploadedDocumentsListScreenKt.lambda-2.<anonymous> (UploadedDocumentsListScreen.kt:196)"
            )
        }
        // itemScope is not used. The info item receives only the composer and a zero changed mask.
        MaxItemsReachedInfoItem(
            composer,
            0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

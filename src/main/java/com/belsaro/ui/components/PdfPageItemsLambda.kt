package com.belsaro.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import com.belsaro.ui.utils.ModifierExtensions

class PdfPageItemsLambda(
    val state: PdfViewerState
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Draws one PDF page row for a lazy list. `index` must be a valid index into `state.pages`.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller has not reported whether `index` changed, the composer is asked: 0x20
        // means changed, 0x10 means the same.
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        // The page body is skipped only when the masked flags equal 0x90 and the composer allows
        // skipping.
        if ((dirty and 0x2d1) == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val page = state.pages[index]
            // Every page except the last one gets the spacing modifier.
            val modifier = ModifierExtensions.applyIf(
                Modifier.fillMaxWidth(),
                index < state.pages.lastIndex,
                PdfPageSpacingLambda,
                composer,
                0x6
            )
            // The page content is placed in a full-width Box, which gets spacing after it unless
            // it is the last page.
            Box(
                modifier,
                null,
                false,
                composableLambda(composer, 266884987, true, PdfPageBoxLambda(page, index)),
                composer,
                3072,
                6
            )
        }
    }
}

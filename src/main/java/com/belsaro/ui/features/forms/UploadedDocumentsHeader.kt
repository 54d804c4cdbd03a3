/*
 * Lazy list item content that draws the uploaded documents title as one Text, using the theme's
 * primary text color and small title typography. When nothing forces it to draw, it skips its
 * whole group; otherwise it draws the text between optional trace markers.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belsaro.BelsaroStringIds
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.Typography
import kotlin.jvm.internal.Lambda

object UploadedDocumentsHeader : Lambda<kotlin.Unit>(3), Function3<LazyItemScope, Composer, Int, kotlin.Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Skips only when the masked flags equal 16 and the composer allows skipping. With flags
        // 16, 16 and 81 gives 16, so it may skip; with 17, the result is 17, so it always draws.
        if ((p3 and 81) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Start and end markers are emitted under the same check, so a trace running for the
            // whole call gets one paired section around the text.
            if (isTraceInProgress()) {
                traceEventStart(702983566, p3, -1, "com.belsaro.ui.features.forms.ComposableSingletons\$UploadedDocumentsListScreenKt.lambda-1.<anonymous> (UploadedDocumentsListScreen.kt:154)")
            }

            // The title string is read from resources through the composer. The modifier is built
            // by nested layout calls around the bare Modifier, and the theme color and typography
            // are passed explicitly.
            Text(
                stringResource(BelsaroStringIds.uploadedDocumentsTitle, p2, 0),
                androidx.compose.foundation.layout.u0.h(
                    androidx.compose.foundation.layout.i0.k(
                        androidx.compose.foundation.layout.i0.m(Modifier, 0.0f, 8.0f, 0.0f, 24.0f, 5, null),
                        20.0f,
                        0.0f,
                        2,
                        null,
                    ),
                    0.0f,
                    1,
                    null,
                ),
                ThemeColors.textPrimary,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                Typography.titleSmall,
                p2,
                432,
                1572864,
                65528,
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

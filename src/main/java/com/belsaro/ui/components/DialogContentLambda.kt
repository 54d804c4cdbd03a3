/*
 * Function object holding every StatusCard argument; invoking it calls StatusCard again with those
 * stored values and the composer it receives.
 */
package com.belsaro.ui.components

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class DialogContentLambda(
    val modifier: Modifier,
    val state: AnalysisStatus,
    val title: String,
    val message: String,
    val confirmText: String,
    val dismissText: String,
    val onConfirm: Function0<Unit>,
    val secondaryText: String,
    val onDismiss: Function0<Unit>,
    val changedFlags: Int,
    val extraFlags: Int,
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.k, Int, Unit> {
    /**
     * The changed argument is ignored: StatusCard receives w1.a applied to changedFlags with bit 1
     * set, and extraFlags as stored.
     */
    override fun invoke(composer: androidx.compose.runtime.k, changed: Int) {
        StatusCard(
            modifier,
            state,
            title,
            message,
            confirmText,
            dismissText,
            onConfirm,
            secondaryText,
            onDismiss,
            composer,
            androidx.compose.runtime.w1.a(changedFlags or 1),
            extraFlags
        )
    }
}

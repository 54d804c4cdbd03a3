/*
 * Sealed text type that resolves either from a string resource with arguments or from raw text.
 */
package com.belsaro.ui.global.models

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class UiString {
    /**
     * For use outside composition, args are spread as varargs, so Resource(id, listOf(3)) formats
     * like getString(id, 3).
     */
    fun resolve(context: Context): String = when (this) {
        is Resource -> context.getString(resId, *args.toTypedArray())
        is Text -> raw
    }

    /**
     * This variant uses stringResource, so it can only be called from a composable.
     */
    @Composable
    fun formatString(): String = when (this) {
        is Resource -> stringResource(resId, *args.toTypedArray())
        is Text -> raw
    }
}

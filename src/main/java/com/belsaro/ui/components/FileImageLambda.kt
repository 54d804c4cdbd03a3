/*
 * Captures a modifier, a file and two flag values so that PdfViewer can be called again for that
 * file with a supplied Composer.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import java.io.File
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

private class FileImageLambda(
    private val modifier: Modifier,
    private val file: File,
    val changed: Int,
    val unchecked: Int
) :
    Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Only changed gets bit 0 set (6 becomes 7) and goes through updateChangedFlags, while
        // unchecked is passed on as it is.
        PdfViewer(modifier, file, p1, updateChangedFlags(changed or 1), unchecked)
    }
}

/*
 * Keeps a file field item, its child content and the caller's changed flags so that
 * FileFieldSection can be called again.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts FileFieldSection on recomposition with the captured arguments.
internal class FormSectionLambda(private val state: FileFieldItem, private val content: @Composable () -> Unit, private val changedFlags: Int) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The changed argument passed in is ignored, and the captured flags are forwarded with
        // their lowest bit set.
        FileFieldSection(state, content, composer, updateChangedFlags(changedFlags or 1))
    }
}

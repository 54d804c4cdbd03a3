/*
 * Semantics block that uses the given text as the node's test tag and exposes test tags as
 * resource ids; when the text is null, it sets neither property.
 */
package com.belsaro.ui.utils

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

internal class SemanticsTextSetter(private val text: String?) : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        text?.let {
            semantics.testTagsAsResourceId = true
            semantics.testTag = it
        }
    }
}

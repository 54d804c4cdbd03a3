/*
 * After an optional 400 ms wait, runs the given error action if its key list names this field,
 * otherwise scrolls the field into view.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun runLoginErrorScrollEffect(
    skipDelay: Boolean,
    errorAction: Pair<List<String>?, () -> Unit>?,
    fieldKey: String,
    bringIntoViewRequester: BringIntoViewRequester,
) {
    if (!skipDelay) {
        delay(400)
    }
    // A null key list counts as empty, so it falls through to scrolling.
    if (errorAction != null && errorAction.first.orEmpty().contains(fieldKey)) {
        errorAction.second()
    } else {
        bringIntoViewRequester.bringIntoView()
    }
}

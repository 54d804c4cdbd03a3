package com.belsaro.ui.utils

import androidx.compose.ui.text.AnnotatedString

/**
 * Only the first string annotation covering the offset is checked. If its tag matches no key,
 * nothing runs, even when a later annotation would match.
 */
class TextLinkClickListener(
    private val text: AnnotatedString,
    private val linkActions: List<Pair<String, () -> Unit>>
) : (Int) -> Unit {

    /**
     * Called with the clicked text offset.
     * Runs the action whose key matches the first string annotation at that offset.
     */
    override fun invoke(offset: Int) {
        // Take the first string annotation under this offset
        text
            .getStringAnnotations(offset, offset)
            .firstOrNull()
            ?.tag
            // Run the matching action, if any
            ?.let { urlString ->
                linkActions.find { it.first == urlString }
                    ?.second
                    ?.invoke()
            }
    }
}

/*
 * Reads the deep-link document-upload flag from the fragment's arguments, giving false when there
 * are no arguments or no such key.
 */
package com.belsaro.ui.features.forms

internal class DeeplinkFlagProvider(private val fragment: FormFragment) : () -> Boolean {
    override fun invoke() =
        fragment.arguments?.getBoolean("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT") ?: false
}

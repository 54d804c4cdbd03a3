/*
 * Renders an upload button item with the given label and passes the content lambda through
 * unchanged.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable

@Composable
fun NamedFormContent(
    label: String,
    content: () -> Unit
) {
    UploadButtonItem(
        label = label,
        content = content
    )
}

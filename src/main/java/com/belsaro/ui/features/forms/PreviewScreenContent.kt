/*
 * Shows a navigation bar with a back icon, the title text as leading content and a preview icon,
 * given onBack, as trailing content.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.utils.NavIcon

@Composable
fun PreviewScreenContent(title: String, onBack: () -> Unit) {
    NavigationBar(
        NavIcon.BACK,
        leadingContent = { DocumentPreviewTitleText(title)() },
        trailingContent = { UploadedDocumentPreviewIcon(onBack) }
    )
}

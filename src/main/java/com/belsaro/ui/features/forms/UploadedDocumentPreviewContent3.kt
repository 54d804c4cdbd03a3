/*
 * Shows a document preview over a full-size themed background. A local file is rendered as a PDF.
 * Otherwise a remote URL is loaded as an image, sending authToken as the Authorization header. A
 * centered spinner can be drawn over either one. Only the remote image path reports state changes,
 * through an ImageStateListener that wraps onLoadError.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.belsaro.ui.components.BigSpinner
import com.belsaro.ui.components.PdfViewer
import com.belsaro.ui.theme.ThemeColors
import java.io.File

class UploadedDocumentPreviewContent3(
    private val localFile: File?,
    private val remoteUrl: String?,
    private val authToken: String,
    private val onLoadError: () -> Unit,
    private val showLoading: Boolean
) {
    @Composable
    fun BoxScope.Content() {
        val modifier = Modifier.background(ThemeColors.previewBackground).fillMaxSize()
        Box(modifier = modifier) {
            // A local file takes priority over remoteUrl. When both are null, only the background
            // and possibly the spinner appear.
            if (localFile != null) {
                PdfViewer(
                    modifier = Modifier.fillMaxSize(),
                    file = localFile,
                )
            } else {
                if (remoteUrl != null) {
                    // The state listener is remembered with onLoadError as its key, so
                    // recompositions reuse it until a different callback is passed.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(
                            data = remoteUrl
                        ).addHeader("Authorization", authToken).build(),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        onState = remember(onLoadError) { ImageStateListener(onLoadError) },
                        contentScale = ContentScale.Fit,
                    )
                }
            }
            // The spinner is composed last in the Box, so it is drawn above the preview.
            if (showLoading) {
                BigSpinner(
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }
    }
}

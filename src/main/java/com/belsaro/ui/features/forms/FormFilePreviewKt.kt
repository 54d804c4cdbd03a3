/*
 * Composables that show an uploaded file before the user confirms it. The filePreviewScreen
 * composable reads the Uri and file name from the view model and starts a tracking effect keyed on
 * that view model. It passes back and confirm callbacks into showFilePreview, which lays out the
 * shared preview content in a column. imagePreview decodes the Uri's bytes into a bitmap.
 * pdfPreview copies the content into a File through a disposable effect and shows it once loaded.
 */
package com.belsaro.ui.features.forms

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.fragment.app.FragmentActivity
import coil.compose.rememberAsyncImagePainter
import androidx.compose.foundation.layout.Column
import com.belsaro.ui.components.BackPressHandler
import com.belsaro.ui.components.PdfViewer
import com.belsaro.ui.components.Screen
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.utils.BackHandler
import java.io.File

@Composable
fun showFilePreview(
    photoUri: Uri,
    fileName: String,
    onBackNavigation: () -> Unit,
    onConfirmNavigation: () -> Unit,
) {
    Screen {
        // FilePreviewScreenContent returns a function that is then applied to this ColumnScope, so
        // the weighted image or PDF modifiers resolve against this column.
        Column { FilePreviewScreenContent(
            mimeType = fileName,
            fileUri = photoUri,
            onCancel = onBackNavigation,
            onConfirm = onConfirmNavigation,
        )(this) }
    }
}

@Composable
fun ColumnScope.imagePreview(photoUri: Uri) {
    // In inspection mode no content resolver is used, so the layout preview falls back to the
    // placeholder bitmap.
    val inputStream = if (!LocalInspectionMode.current) {
        LocalContext.current.contentResolver.openInputStream(photoUri)
    } else {
        null
    }

    // Null from decodeByteArray (unreadable bytes) makes use return null, so the elvis below also
    // covers undecodable files, not only a missing stream.
    val bitmap = inputStream?.use {
        val bytes = it.readBytes()
        val decodedBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        decodedBitmap
    } ?: Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    Image(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .background(ThemeColors.previewBackground),
        painter = rememberAsyncImagePainter(
            model = bitmap,
        ),
        contentScale = ContentScale.Fit,
        contentDescription = null,
    )
}

@Composable
internal fun filePreviewScreen(
    viewModel: UploadPreviewViewModel,
    onBackNavigation: () -> Unit,
    onConfirmNavigation: () -> Unit,
) {
    // Null when the host context is not a FragmentActivity; BackPressHandler receives that null as
    // is.
    val activity = LocalContext.current as? FragmentActivity

    BackHandler(onBackNavigation)

    // Keyed on the view model, so the tracking effect runs once per view model instance rather
    // than on every recomposition.
    LaunchedEffect(viewModel) { TrackPreviewConfirmationLambda(presenter = viewModel)(this) }

    showFilePreview(
        photoUri = viewModel.photoUri,
        fileName = viewModel.fileName.orEmpty(),
        onBackNavigation = BackPressHandler(activity = activity),
        onConfirmNavigation = ViewerPathSetter(state = viewModel, onDone = onConfirmNavigation),
    )
}

@Composable
fun ColumnScope.pdfPreview(photoUri: Uri) {
    val contentResolver = LocalContext.current.contentResolver
    // remember keeps the loaded File across recompositions; it stays null until the effect fills
    // it.
    val pdfFile = remember { mutableStateOf<File?>(null) }

    // Keyed on photoUri, so a new Uri disposes the previous load and starts PdfFileLoadEffect
    // again.
    DisposableEffect(photoUri, PdfFileLoadEffect(contentResolver, photoUri, pdfFile))

    // Nothing is drawn while pdfFile is still null.
    pdfFile.value?.let {
        PdfViewer(
            modifier = Modifier
                .weight(1f)
                .background(ThemeColors.previewBackground),
            file = it,
        )
    }
}

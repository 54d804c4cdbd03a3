/*
 * Builds the uploaded-document preview in two layers. showPreviewScreen wires the view model into
 * a back handler, a delete-document bottom sheet, a TrackUploadedPreviewEvent handed to j0.d and
 * the plain renderPreview. renderPreview takes only values and callbacks and passes a header and a
 * content body to Screen. Both functions open a group with composer.g and pass that group to every
 * child call. When group.j() is non-null, each hands it an object built from its own arguments.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.internal.c
import androidx.compose.runtime.j0
import androidx.compose.runtime.k
import androidx.compose.runtime.n
import androidx.compose.runtime.w2
import com.belsaro.ui.components.Screen
import com.belsaro.ui.utils.BackHandler

import java.io.File

fun showPreviewScreen(
    viewModel: DocUploadViewModel,
    onNavigateToRemovalSuccess: () -> Unit,
    onOneScreenBack: () -> Unit,
    composer: k,
    changed: Int,
) {
    val group = composer.g(-997316030)
    if (n.I()) {
        n.U(-997316030, changed, -1, "com.belsaro.ui.features.forms.UploadedDocumentPreviewScreen (UploadedDocumentPreviewScreen.kt:42)")
    }
    // For example, changed = 448 gives 448 shr 6 = 7, and 7 and 0xe = 6 is passed on.
    BackHandler(onOneScreenBack, group, changed shr 6 and 0xe)
    FormsDeleteDocumentBottomSheet(
        viewModel.deleteBottomSheetState,
        DeleteDocumentAction(viewModel, onNavigateToRemovalSuccess, onOneScreenBack),
        DismissAction(viewModel),
        group,
        8,
    )
    j0.d(viewModel, TrackUploadedPreviewEvent(viewModel, null), group, 72)
    // renderPreview receives the current value of what w2.b returns for loading and for result,
    // not the view model's holders themselves.
    renderPreview(
        viewModel.uploadItem.title,
        w2.b(viewModel.loading, null, group, 8, 1).value,
        viewModel.authToken,
        viewModel.imageUrl,
        w2.b(viewModel.result, null, group, 8, 1).value,
        ImageLoadingCompletionFunction(viewModel),
        SelectFileIdAction(viewModel),
        group,
        32768,
    )
    if (n.I()) {
        n.T()
    }
    val j = group.j()
    if (j != null) {
        // The captured changed is the value this call received, so a later call through
        // UploadedDocumentPreviewContent2 starts from the same flags plus bit 1.
        j.a(UploadedDocumentPreviewContent2(viewModel, onNavigateToRemovalSuccess, onOneScreenBack, changed))
    }
}

/**
 * file and imageUrl may be null, and authHeader reaches the content body together with imageUrl.
 */
fun renderPreview(
    title: String,
    loading: Boolean,
    authHeader: String,
    imageUrl: String?,
    file: File?,
    onImageLoadCompletion: () -> Unit,
    onDocRemove: () -> Unit,
    composer: k,
    changed: Int,
) {
    val group = composer.g(-1515476692)
    if (n.I()) {
        n.U(-1515476692, changed, -1, "com.belsaro.ui.features.forms.UploadedDocumentPreviewScreen (UploadedDocumentPreviewScreen.kt:85)")
    }
    Screen(
        c.b(group, -1186380891, true, PreviewScreenContent(title, onDocRemove)),
        null,
        c.b(
            group,
            -1975245058,
            true,
            UploadedDocumentPreviewContent3(file, imageUrl, authHeader, onImageLoadCompletion, loading),
        ),
        group,
        390,
        2,
    )
    if (n.I()) {
        n.T()
    }
    val j = group.j()
    if (j != null) {
        // FormsFileSourcePickerWrapper receives all seven arguments and changed, in declaration
        // order.
        j.a(
            FormsFileSourcePickerWrapper(
                title,
                loading,
                authHeader,
                imageUrl,
                file,
                onImageLoadCompletion,
                onDocRemove,
                changed,
            ),
        )
    }
}

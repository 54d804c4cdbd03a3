/*
 * Runs the ways a fragment can attach a document: camera capture behind a permission request, the
 * image library, and PDF file selection. Each register method must run before its launcher is
 * used, and registerForActivityResult must be called before the fragment is started. The context
 * and trackScreen fields must also be set before any launch or callback. Picked images and files
 * move forward to the file preview screen, while a captured photo is stored on a view model and
 * onConfirm is called. A cancelled pick calls trackScreen.
 */
package com.belsaro.ui.features.forms

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.belsaro.BelsaroViewIds
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.navigateSlideForward
import java.io.File

internal class DocUploadLauncher(fragment: BaseFragment, onConfirm: Function0<Unit>) {

    /**
     * These fields are lateinit, so reading one before its register method or assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var photoTakeLauncher: ActivityResultLauncher<Uri>
    lateinit var fileContentLauncher: ActivityResultLauncher<String>
    lateinit var imagePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    lateinit var context: Context
    /**
     * Set by the camera branch of launchSource and read back in the TakePicture callback, so the
     * callback always sees the latest capture target.
     */
    lateinit var createdPhotoFileUri: Uri
    lateinit var trackScreen: Function0<Unit>
    val fragment: Fragment = fragment
    private val onConfirm: Function0<Unit> = onConfirm
    /**
     * Read when a result arrives, not when the launcher is registered, so a change made after
     * registration still reaches the preview screen.
     */
    var initialDocUploadFlow = false

    fun registerPermissionLauncher() {
        // A granted camera permission goes on to the camera; a refusal only tracks the screen again.
        permissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) launchSource(AttachmentSource.CAMERA) else trackScreen()
        }
    }

    fun registerFileLauncher() {
        // GetContent delivers null when the user backs out without choosing a file.
        fileContentLauncher = fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                // Only files carry KEY_USE_ORIGINAL_NAME. Library images are sent to the same
                // preview without it.
                fragment.navigateSlideForward(
                    BelsaroViewIds.formFilePreview,
                    bundleOf(
                        "FormFilePreviewFragment::KEY_PHOTO_PREVIEW_URI" to uri,
                        "FormFilePreviewFragment::KEY_NAV_BACK_ON_CONFIRM" to true,
                        "FormFilePreviewFragment::KEY_USE_ORIGINAL_NAME" to true,
                        "KEY_DOC_UPLOAD_FLOW_INITIAL" to initialDocUploadFlow
                    )
                )
            } else {
                trackScreen()
            }
        }
    }

    fun registerImageLauncher() {
        imagePickerLauncher = fragment.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                fragment.navigateSlideForward(
                    BelsaroViewIds.formFilePreview,
                    bundleOf(
                        "FormFilePreviewFragment::KEY_PHOTO_PREVIEW_URI" to uri,
                        "FormFilePreviewFragment::KEY_NAV_BACK_ON_CONFIRM" to true,
                        "KEY_DOC_UPLOAD_FLOW_INITIAL" to initialDocUploadFlow
                    )
                )
            } else {
                trackScreen()
            }
        }
    }

    fun registerCameraLauncher() {
        // TakePicture reports true only when the camera saved an image to the uri it was launched
        // with.
        photoTakeLauncher = fragment.registerForActivityResult(ActivityResultContracts.TakePicture()) { uriAvailable ->
            if (uriAvailable) {
                val imageUri = createdPhotoFileUri
                val viewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinFormProvider(fragment)).value
                // The uri is stored and dismissed is cleared before onConfirm, so the confirm step
                // already sees the new photo.
                viewModel.uri = imageUri
                viewModel.dismissed = false
                onConfirm()
            } else {
                trackScreen()
            }
        }
    }

    fun launchSource(source: AttachmentSource) {
        // Calls clearUri on the provided view model before any source is launched, including the
        // camera path.
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, AdditionalDetailsViewModelProvider(fragment)).value.clearUri()
        when (source) {
            AttachmentSource.CAMERA -> {
                // Drop photos left over from earlier captures before creating a new one.
                val cacheDir = context.cacheDir
                // listFiles returns null on an I/O error, and that case is treated as an empty
                // cache directory.
                val files = cacheDir.listFiles()
                val photoFiles = files?.toList() ?: emptyList()
                var i = 0
                while (i < photoFiles.size) {
                    val photoFile = photoFiles[i]
                    // The result of delete is ignored, so a file that cannot be removed stays in
                    // the cache.
                    if (photoFile.name.startsWith("CameraPhoto ")) photoFile.delete()
                    i++
                }
                // createTempFile puts a random part between the prefix and .jpg, for example
                // CameraPhoto 4821.jpg, so the next capture's cleanup filter matches it.
                val tempFile = File.createTempFile("CameraPhoto ", ".jpg", context.cacheDir)
                // The authority must match a FileProvider declared for the app, or getUriForFile
                // fails.
                val authority = "${context.packageName}.belsaro.provider"
                createdPhotoFileUri = FileProvider.getUriForFile(context, authority, tempFile)
                photoTakeLauncher.launch(createdPhotoFileUri)
            }

            // The library picker offers images only.
            AttachmentSource.PHOTO_LIBRARY -> imagePickerLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))

            // The file picker is limited to the PDF MIME type.
            AttachmentSource.FILES -> fileContentLauncher.launch("application/pdf")
        }
    }
}

/*
 * Holds the inputs of the upload preview: the photo Uri and three flags read from
 * SavedStateHandle, a value derived from that Uri, and the injected navArgs and analytics.
 */
package com.belsaro.ui.features.forms

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.belsaro.analytics.Analytics
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.utils.FileNameGenerator

internal class UploadPreviewViewModel(
	savedStateHandle: SavedStateHandle,
	fileReader: FileNameGenerator,
	navArgs: AttachmentState,
	analytics: Analytics
) : BaseViewModel() {

	val navArgs = navArgs
	val analytics = analytics

	/**
	 * checkNotNull throws IllegalStateException at construction when the Uri key is missing, so
	 * every navigation into the preview must supply it.
	 */
	val photoUri: Uri = checkNotNull(savedStateHandle.get<Uri>("FormFilePreviewFragment::KEY_PHOTO_PREVIEW_URI"))

	/**
	 * Holds the result of getMimeType for the photo Uri, computed once at construction.
	 */
	val fileName: String? = fileReader.getMimeType(photoUri)

	val useOriginalName: Boolean = savedStateHandle.get<Boolean>("FormFilePreviewFragment::KEY_USE_ORIGINAL_NAME") ?: false

	val navBackOnConfirm: Boolean = savedStateHandle.get<Boolean>("FormFilePreviewFragment::KEY_NAV_BACK_ON_CONFIRM") ?: false

	/**
	 * The defaults differ: a missing key makes the two FormFilePreviewFragment flags false but
	 * this initial-flow flag true.
	 */
	val isInitialDocUploadFlow: Boolean = savedStateHandle.get<Boolean>("KEY_DOC_UPLOAD_FLOW_INITIAL") ?: true
}

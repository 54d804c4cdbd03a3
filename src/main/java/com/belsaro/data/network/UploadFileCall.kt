/*
 * Returns a lambda that uploads file as multipart form data, with type and tag text parts, and
 * returns the resulting Document. The parts are built, and authHeader is read, only when the
 * lambda runs.
 */
package com.belsaro.data.network

import com.belsaro.data.network.responses.UserDocumentsSectionResponse
import com.belsaro.data.network.exceptions.RequestCancelledException
import kotlinx.coroutines.CancellationException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

internal fun LinkClient.uploadFileCall(
    file: FilePart,
    typeField: String,
    tagField: String,
): suspend () -> UserDocumentsSectionResponse.Document {
    return {
        try {
            // An unparsable contentType gives a null media type, so the file part then carries
            // none.
            val filePart =
                MultipartBody.Part.createFormData(
                    name = "file",
                    filename = file.name,
                    body = file.data.toRequestBody(file.contentType.toMediaTypeOrNull()),
                )

            val typePart = typeField.toRequestBody()

            val tagPart = tagField.toRequestBody()

            linkService.uploadUserDocument(authHeader, filePart, typePart, tagPart)
        } catch (err: Throwable) {
            // Cancellation is rethrown as RequestCancelledException, and every other error keeps
            // its type.
            throw if (err is CancellationException) RequestCancelledException else err
        }
    }
}

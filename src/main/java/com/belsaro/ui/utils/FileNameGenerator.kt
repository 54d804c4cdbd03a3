/*
 * Builds names such as "Photo <timestamp>.jpg" from a type word, the current UTC time and an
 * extension derived from the Uri's MIME type. getMimeType supplies that MIME type, asking the
 * content resolver or guessing from the file name.
 */
package com.belsaro.ui.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class FileNameGenerator(
    context: Context
    ) {
    val contentResolver: ContentResolver =
        context.contentResolver

    fun generateFileName(
        path: Uri
    ): String {
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // threads.
        val formatter: DateFormat = SimpleDateFormat(
            "yyyy-MM-dd HHmmss",
            Locale.US
        )
        formatter.timeZone = TimeZone.getTimeZone("UTC");
        val date: String = formatter.format(Date())
        val extension: String? = getMimeType(path)?.let {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(it)
        }
        // Only "pdf" maps to Document; every other extension, and a null one, gives Photo.
        val type = when(extension) {
            "pdf" -> "Document"
            else -> "Photo"
        }
        // Without an extension the name ends at the timestamp, with no trailing dot.
        return if (extension != null) "$type $date.$extension" else "$type $date"
    }

    fun getMimeType(
        path: Uri
    ): String? {
        // Content Uris ask their provider, file Uris are guessed from the extension, and any other
        // scheme, including a null one, yields null.
        return when (path.scheme) {
            // Prefer registered content provider
            ContentResolver.SCHEME_CONTENT -> contentResolver.getType(path)
            // Otherwise, determine it from the file extension
            ContentResolver.SCHEME_FILE -> try {
                val extension: String =
                    MimeTypeMap.getFileExtensionFromUrl(path.toString())
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            } catch (e: Throwable) {
                null
            }
            // Otherwise, unsupported
            else -> null
        }
    }
}

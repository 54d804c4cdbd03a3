/*
 * Streams the body fetched from url into destination, sending authSource.authToken as the
 * Authorization header, and reports whether the copy finished.
 */
package com.belsaro.ui.features.forms

import java.io.File
import java.io.FileOutputStream
import java.net.URL

internal class FileDownloader(
    private val url:String,
    private val authSource:DocUploadViewModel,
    private val destination:File
) {

    suspend fun download() : Boolean {
        try {
            val connection = URL(url).openConnection()
            connection.setRequestProperty("Authorization",authSource.authToken)
            val inputStream = connection.getInputStream()
            var success = false
            inputStream.use { input ->
                FileOutputStream(destination).use { output ->
                    input.copyTo(output)
                }
                // Reached only after copyTo returns; any exception from opening, reading or
                // writing skips it, and the catch returns false.
                success= true
            }
            return success
        } catch (exception: Exception) {
            return false
        }

    }

}

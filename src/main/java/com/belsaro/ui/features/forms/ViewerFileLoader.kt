/*
 * Downloads the upload item's URL into a new temporary .pdf file on the IO dispatcher. When the
 * download reports success, it publishes that file and clears the loading flag.
 */
package com.belsaro.ui.features.forms

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ViewerFileLoader(
    private val owner: DocUploadViewModel
) {
    suspend fun load() {
        val viewerFile = File.createTempFile("viewer-file", ".pdf")
        val path = owner.uploadItem.url
        val text = withContext(Dispatchers.IO) {
            FileDownloader(
                path,
                owner,
                viewerFile).download()
        }
        // On a false result neither state is touched, so loadingFlow keeps its value.
        if (text) {
            owner.resultState.value = viewerFile
            owner.loadingFlow.value = false
        }
    }
}

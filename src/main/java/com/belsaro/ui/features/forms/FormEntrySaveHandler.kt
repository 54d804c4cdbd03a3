/*
 * Opens the files list for one file field. It builds a FilesListModel, stores it on the fragment's
 * form state, marks the list open, and then navigates to that screen.
 */
package com.belsaro.ui.features.forms

import com.belsaro.BelsaroViewIds
import com.belsaro.ui.features.forms.model.FilesListModel
import com.belsaro.ui.features.forms.model.FormField
import com.belsaro.ui.navigate

internal class FormEntrySaveHandler(private val fragment: FormFragment) : (Boolean, Pair<String, FormField>) -> Unit {
    override fun invoke(checked: Boolean, entry: Pair<String, FormField>) {
        val formState = fragment.formState
        val (fileFieldId, formField) = entry
        // The short title is used when present; otherwise the full title is used.
        val fieldTitle = formField.shortTitle ?: formField.title
        // When the field has no upload texts, the description and action label become empty
        // strings, while both button titles stay null.
        val mediaItem = formField.fileUploadUi?.previewDescription ?: ""
        val setTitle = formField.fileUploadUi?.actionButtonLabel.orEmpty()
        val lowercaseBelow = formField.fileUploadUi?.docAddAnotherButtonTitle
        val lowercaseElement = formField.fileUploadUi?.docDoneButtonTitle
        val isPost = formField.maxItems

        formState.filesListModel = FilesListModel(fileFieldId, fieldTitle, mediaItem, setTitle, lowercaseBelow, lowercaseElement, isPost)
        formState.openFilesList.value = true
        fragment.navigate(BelsaroViewIds.filesList)
    }
}

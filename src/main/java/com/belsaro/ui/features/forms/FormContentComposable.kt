/*
 * Builds FormContent from the fragment's form state and view model, and routes text, selector and
 * file picker events to handler objects.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

internal class FormContentComposable(private val fragment: FormFragment) {
    @Composable
    operator fun invoke() {
        FormContent(
            title = fragment.formState.referenceId ?: fragment.formState.formState?.uiSchema?.groups?.map { it.title }?.let {
                it[fragment.formState.pageIndex]
            } ?: fragment.formState.formState?.jsonSchema?.title ?: "",
            description = fragment.formState.formState?.uiSchema?.groups?.map { it.description }?.getOrNull(fragment.formState.pageIndex) ?: "",
            icon = fragment.formState.itemCallback,
            fields = fragment.formViewModel.itemsStateFlow.collectAsState().value.map {
                // Only the second element of each pair is kept, cast to FormValidationBase.
                it.second as FormValidationBase
            },
            onTextValueChange = FormValueSetter(receiver = fragment.formState),
            onSelectorClick = DocumentListEntryHandler(fragment),
            onFilePickerClick = { key, field -> FormEntrySaveHandler(fragment)(true, key to field) }
        )
    }
}

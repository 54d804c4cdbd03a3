package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

internal class FormContentComposable(private val fragment: FormFragment) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        FormContent(
            title = fragment.getFormState().referenceId ?: fragment.getFormState().formState?.uiSchema?.groups?.map { it.title }?.let {
                it[fragment.getFormState().pageIndex]
            } ?: fragment.getFormState().formState?.jsonSchema?.title ?: "",
            subtitle = fragment.getFormState().formState?.uiSchema?.groups?.map { it.description }?.firstOrNull() ?: "",
            itemCallback = fragment.getFormState().itemCallback,
            items = fragment.formViewModel.value.itemsStateFlow.collectAsState().value.map {
                // Each item's second value must be a FormValidationBase, or the cast throws.
                it.second as FormValidationBase
            },
            valueSetter = FormValueSetter(formState = fragment.getFormState()),
            listHandler = DocumentListEntryHandler(fragment),
            FormActionHandler(fragment)
        )
    }
}

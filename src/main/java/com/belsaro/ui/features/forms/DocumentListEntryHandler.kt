/*
 * Opens the shared option picker for one form field. It turns the field's options into picker
 * items, fills the view model's picker state, then navigates to the picker destination.
 */
package com.belsaro.ui.features.forms

import com.belsaro.BelsaroViewIds
import com.belsaro.ui.navigate
import com.belsaro.ui.features.forms.model.FormField
import com.belsaro.ui.model.OptionPickerItem

internal class DocumentListEntryHandler(val fragment: FormFragment) : (Pair<String, FormField>) -> Unit {
    override fun invoke(entry: Pair<String, FormField>) {
        val viewModel = fragment.formViewModel
        val key = entry.first
        val field = entry.second
        // Each option's value serves as both id and label. Every item carries the field key as
        // listId.
        val options = field.options.map { option ->
            OptionPickerItem(option.value, option.value, imageUrl = option.imageUrl, listId = key)
        }
        // Falls back to the full title when no shortTitle is set.
        val subtitle = field.shortTitle?: field.title
        // Prepare the shared option picker state before opening it
        with(viewModel.optionPickerState) {
            // The picker title is the field key, not a display title.
            this.title = key
            this.options = options
            this.subtitle = subtitle
            this.isOptionPickerOpen = true
        }
        // Navigation happens only after all picker fields are set, so the picker opens with the
        // values just written.
        fragment.navigate(BelsaroViewIds.optionPicker)
    }
}

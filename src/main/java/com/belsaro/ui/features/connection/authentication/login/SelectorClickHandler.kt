/*
 * Opens an option picker for a selectable auth field. It turns the field's values into sorted
 * picker items and loads them into the shared OptionPickerState, then records focus on the field
 * and calls onSelected last.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.features.common.OptionPickerState
import com.belsaro.ui.model.OptionPickerItem

internal class SelectorClickHandler(
    private val optionPickerState: OptionPickerState,
    private val formState: LoginFormStore,
    private val onSelected: () -> Unit
) : (AuthFieldHolder) -> Unit {

    override fun invoke(p1: AuthFieldHolder) {
        // A field whose config has no values yields an empty options list.
        val values = p1.config.values ?: emptyMap()
        val key = p1.key
        // Each entry's map key becomes the item id and its value text becomes the title, while
        // listId is the field key.
        val optionPickerItems = values.toList().sortedWith(AttributeComparator())
            .map { (key2, value) ->
                OptionPickerItem(
                    id = key2,
                    title = value.value,
                    listId = key
                )
            }
        val select = p1.config.label
        this.optionPickerState.apply {
            // title keys the picked option to its field (read back by LinkItemLoginObserver);
            // subtitle is what the picker screen shows as its title.
            title = key
            options = optionPickerItems
            subtitle = select
            isOptionPickerOpen = false
        }
        formState.trackFieldFocus(key)
        onSelected()
    }

}

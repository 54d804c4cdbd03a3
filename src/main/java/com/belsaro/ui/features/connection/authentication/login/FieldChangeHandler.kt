/*
 * Stores an option picked for one field as an OptionPickerItem with an empty label. It then
 * rebuilds the visible fields with no top-level error and calls onChanged.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.model.OptionPickerItem

internal class FieldChangeHandler(
    private val holder: LoginFormStore,
    private val fieldId: String,
    private val onChanged: () -> Unit,
) : (String) -> Unit {
    override fun invoke(optionId: String) {
        val newValue = OptionPickerItem(optionId, "")
        // Tracks only a real change, so picking the same option twice tracks once.
        if (holder.fieldInputs[fieldId] != newValue) {
            holder.trackFieldUpdated(fieldId)
        }
        holder.fieldInputs[fieldId] = newValue
        holder.refreshFieldHolders(false)
        onChanged()
    }
}

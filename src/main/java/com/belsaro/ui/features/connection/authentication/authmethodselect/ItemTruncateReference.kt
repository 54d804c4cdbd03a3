package com.belsaro.ui.features.connection.authentication.authmethodselect

internal class ItemTruncateReference(private val receiver: AuthMethodSelectState) : () -> Unit {
    /**
     * Only ever switches to the full list; nothing here switches back.
     */
    override fun invoke() {
        // Leaves the simple list in favour of the full list
        receiver.mutableUseSimpleList.value = false
    }
}

/*
 * A text-change callback that writes each new value into the receiver's lastNameFlow.
 */
package com.belsaro.ui.features.forms

internal class LastNameChangeReference(private val receiver: FormViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        receiver.lastNameFlow.value = value
    }
}

package com.belsaro.ui.features.forms

/**
 * Stores each edited first name in receiver.firstNameFlow.
 */
internal class FirstNameChangeReference(private val receiver: FormViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        receiver.firstNameFlow.value = value
    }
}

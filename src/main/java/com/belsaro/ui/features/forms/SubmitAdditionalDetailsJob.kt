/*
 * Submits the entered first and last names: it turns loading on, logs the required field names,
 * sends the names with token retry, then emits an event.
 */
package com.belsaro.ui.features.forms

import com.belsaro.data.network.sendCredentialsCall

internal suspend fun FormViewModel.submitAdditionalDetails() {
    this.loadingFlow.value = true
    this.analytics.sendRawEvent("Document Upload Additional Details Submitted", mapOf("requiredFields" to this.requiredFieldNames))
    // Both names are read once before the request, so later edits are not sent.
    val firstNameValue = this.firstNameFlow.value
    val lastNameValue = this.lastNameFlow.value
    val belsaroApi = this.formRepository.belsaroApi
    belsaroApi.requestWithTokenRetry { belsaroApi.sendCredentialsCall(firstNameValue, lastNameValue)() }
    // Emitted only after the request returns.
    this.eventFlow.emit(Unit)
}

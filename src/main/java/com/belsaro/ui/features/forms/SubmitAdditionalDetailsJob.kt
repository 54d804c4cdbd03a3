package com.belsaro.ui.features.forms

suspend fun FormViewModel.submitAdditionalDetails() {
    this.loadingFlow.value = true
    this.analytics.sendRawEvent("Document Upload Additional Details Submitted", mapOf("requiredFields" to this.requiredFieldNames))
    // Names are read once here, so edits made during the request are not sent.
    val firstNameValue = this.firstName.value
    val lastNameValue = this.lastName.value
    val belsaroApi = this.formRepository.belsaroApi
    belsaroApi.safeApiCall { belsaroApi.sendCredentials(firstNameValue, lastNameValue) }
    // Emitted only after safeApiCall returns.
    this.eventFlow.emit(Unit)
}

/*
 * Holds the form screen's state as flows: the first and last name, a loading flag and a one-shot
 * event stream, plus the labels of the required fields.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.Analytics
import com.belsaro.data.repositories.AccountRepository
import com.belsaro.ui.features.common.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

internal class FormViewModel(
    val analytics: Analytics,
    val formRepository: AccountRepository,
) : BaseViewModel() {
    /**
     * Each mutable flow is written by the screen's actions and exposed read-only to the screen.
     */
    internal val firstNameFlow = MutableStateFlow("")
    fun getFirstName(): StateFlow<String> = firstNameFlow

    internal val lastNameFlow = MutableStateFlow("")
    fun getLastName(): StateFlow<String> = lastNameFlow

    internal val loadingFlow = MutableStateFlow(false)
    fun getLoading(): StateFlow<Boolean> = loadingFlow

    /**
     * With no replay and no buffer, emit suspends until each current collector takes the value,
     * and a value emitted while nobody collects is lost.
     */
    internal val eventFlow = MutableSharedFlow<kotlin.Unit>()
    fun getEvents(): SharedFlow<kotlin.Unit> = eventFlow

    val requiredFieldNames: List<String> = listOf("first name", "last name")
}

package com.belsaro.ui.features.intro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.ui.global.AppState

/**
 * ViewModel for the employment history intro screen, built from the
 * employment history flow configuration held in AppState.
 */
internal class EmploymentHistoryIntroViewModel(appState: AppState) : ViewModel() {
    val durationDays: Int
    val uiState: MutableLiveData<UiState>

    init {
        // Construction throws IllegalStateException when getAccountInfo() is null.
        val ehFlow = appState.getAccountInfo()
            ?: error("Employment history flow is required for EH intro")
        
        durationDays = ehFlow.minEmploymentLength
        val highlightedTitlePart = ehFlow.minEmploymentLengthLabel
        // The escaped dollar makes the placeholder literal. "At least $min_employment_duration"
        // with label "2 years" becomes "At least 2 years". A title without the placeholder stays
        // unchanged.
        val introTitle = ehFlow.introTitle.replace("\$min_employment_duration", highlightedTitlePart)

        uiState = MutableLiveData(
            UiState(
                title = introTitle,
                highlightedTitlePart = highlightedTitlePart,
                subtitle = ehFlow.introSubtitle,
                actionTitle = ehFlow.introPrimaryButtonTitle,
            )
        )
    }
}

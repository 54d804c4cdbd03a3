package com.belsaro.ui.features.intro

/**
 * UI state class that holds all the data needed by the intro screen
 * to render its content.
 */
internal data class UiState(
    val title: String,
    val highlightedTitlePart: String,
    val subtitle: String,
    val actionTitle: String,
)

/*
 * Builds the link item error view model, taking config, app state, both bottom sheet states, the
 * exception handler, the account use case and event tracking from Koin.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.error.LinkItemErrorViewModel
import org.koin.core.definition.Definition

internal val ErrorViewModelDefinition: Definition<LinkItemErrorViewModel> = {
    LinkItemErrorViewModel(
        config = get(),
        appState = get(),
        revokeAccessBottomSheetState = get(),
        ddsIssueBottomSheetState = get(),
        exceptionHandler = get(),
        accountUseCase = get(),
        trackEventManager = get()
    )
}

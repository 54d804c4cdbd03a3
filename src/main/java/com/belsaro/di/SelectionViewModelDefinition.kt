/*
 * Builds the selection view model from five dependencies resolved by Koin.
 */
package com.belsaro.di

import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import com.belsaro.ui.features.connection.authentication.useraction.selection.SelectionViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.usecases.AccountUseCase
import org.koin.core.definition.Definition

/**
 * Each dependency is fetched into a typed local first, and the declared types tell get() what to
 * resolve; the named arguments then wire them, with eventTracker taking the LinkEventTracker and
 * linkAccountUseCase the AccountUseCase.
 */
internal val SelectionViewModelDefinition: Definition<SelectionViewModel> = {
    val appState: AppState = get()
    val progressInterruptionState: ProgressInterruptionState = get()
    val connectionEventTracker: ConnectionEventTracker = get()
    val eventTracker: LinkEventTracker = get()
    val linkAccountUseCase: AccountUseCase = get()

    SelectionViewModel(
        connectionEventTracker = connectionEventTracker,
        eventTracker = eventTracker,
        progressInterruptionState = progressInterruptionState,
        appState = appState,
        linkAccountUseCase = linkAccountUseCase
    )
}

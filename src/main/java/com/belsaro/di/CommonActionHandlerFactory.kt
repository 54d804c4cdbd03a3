/*
 * Koin definition that constructs LinkItemUnsupportedBottomSheetState from three scope lookups:
 * app state, screen event manager and track event manager, each typed by the matching constructor
 * parameter.
 */
package com.belsaro.di

import com.belsaro.ui.features.common.LinkItemUnsupportedBottomSheetState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommonActionHandlerFactory : Function2<Scope, ParametersHolder, LinkItemUnsupportedBottomSheetState> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): LinkItemUnsupportedBottomSheetState =
        LinkItemUnsupportedBottomSheetState(
            appState = scope.get(),
            screenEventManager = scope.get(),
            trackEventManager = scope.get()
        )
}

package com.belsaro.di

import com.belsaro.ui.features.common.LinkItemUnsupportedBottomSheetState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds LinkItemUnsupportedBottomSheetState; the app state and both event trackers come from the
 * scope by type.
 */
object CommonActionHandlerFactory : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any =
        LinkItemUnsupportedBottomSheetState(
            appState = scope.get(),
            connectionEventTracker = scope.get(),
            linkEventTracker = scope.get()
        )
}

/*
 * Groups six bottom-sheet states into one LinkItemBottomSheetsState, each resolved from the scope
 * by its own parameter type, so each needs its own binding or construction fails.
 */
package com.belsaro.di

import com.belsaro.ui.features.common.LinkItemBottomSheetsState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchFactoryDefinition2 {
    val instance = { scope: Scope, _: ParametersHolder ->
    LinkItemBottomSheetsState(
        linkItemUnsupportedBottomSheetState = scope.get(),
        linkItemRedirectBottomSheetState = scope.get(),
        linkItemCustomBehaviourBottomSheetState = scope.get(),
        customBehaviorInfoBottomSheet = scope.get(),
        ddsIssueBottomSheetState = scope.get(),
        authMethodSelectBottomSheetState = scope.get(),
    )
}
}

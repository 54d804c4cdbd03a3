package com.belsaro.di

import com.belsaro.ui.features.common.LinkItemBottomSheetsState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object SearchFactoryDefinition2 {
    /**
     * Every one of the six sheet states is resolved by its parameter type, so each must be
     * registered or Koin throws.
     */
    val instance = { scope: Scope, _: ParametersHolder ->
    LinkItemBottomSheetsState(
        linkItemUnsupportedBottomSheetState = scope.get(),
        linkItemRedirectState = scope.get(),
        customBehaviorViewModel = scope.get(),
        customBehaviorInfoSheet = scope.get(),
        searchIssueViewModel = scope.get(),
        authMethodSelectState = scope.get(),
    )
}
}

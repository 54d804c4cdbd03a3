/*
 * Groups the app state, account use case and link error holder that link item code needs into one
 * value.
 */
package com.belsaro.ui.features.common

import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.LinkErrorHolder
import com.belsaro.ui.global.usecases.AccountUseCase

internal class LinkItemDependencies(
    val appState: AppState,
    val accountUseCase: AccountUseCase,
    val linkErrorState: LinkErrorHolder
)

/*
 * Builds an IntroNavigator for a BaseFragment, taking AppState, LinkSession, AccountUseCase and
 * FormSessionUseCase from Koin and passing the destination id and search callback through.
 */
@file:JvmName("SearchPanelFactory")

package com.belsaro.ui.features.intro

import com.belsaro.LinkSession
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.usecases.AccountUseCase
import com.belsaro.ui.global.usecases.FormSessionUseCase
import org.koin.android.ext.android.inject

internal fun BaseFragment.create(
  defaultDestinationId: Int,
  openSearch: () -> Unit
): IntroNavigator {
  // Each inject().value resolves at once, so all four types must be registered in Koin before this
  // runs.
  return IntroNavigator(
    this,
    inject<AppState>().value,
    inject<LinkSession>().value,
    defaultDestinationId,
    inject<AccountUseCase>().value,
    inject<FormSessionUseCase>().value,
    openSearch
  )
}

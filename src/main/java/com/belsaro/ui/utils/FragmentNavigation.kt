/*
 * Picks the destination screen for the current account error and navigates there. The error code
 * comes from the latest account response or the stored code. It is written back into AppState and
 * then looked up in the error mapping. The mapped screen selects both the destination and the
 * navigation style.
 */
package com.belsaro.ui.utils

import android.os.Bundle
import com.belsaro.R
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.ui.navigateSlideForward
import com.belsaro.ui.navigateWithSlide
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.AppState

/**
 * Navigates to the screen that handles the current error code of the [appState].
 */
internal fun navigateByAuthState(fragment: BaseFragment, appState: AppState, navArgs: Bundle) {
    // The nullable cast lets an unset state value become a null response instead of failing.
    val response = appState.stateLiveData.value as AccountResponse?
    val code = response?.connection?.errorCode
        ?: response?.distributionMapping?.errorCode
        ?: appState.codeLiveData.value
        ?: ""
    appState.submitCode(code)
    val mappingData = appState.getErrorMapping().getValue(code)

    // The first element chooses navigateWithSlide over navigateSlideForward, and the second is the
    // destination id. For example, screen MFA gives (true, captchaFragment). Any other screen
    // whose code equals AUTH_REQUIRED's raw value gives (false, authRequiredFragment).
    val pair = when (mappingData.screen) {
        ErrorMapping.ErrorScreen.LOGIN -> {
            val pageType = response?.flow
            if (pageType == "login_help") {
                Pair(true, R.id.loginHelpFragment)
            } else Pair(true, R.id.credentialSelectionFragment)
        }
        ErrorMapping.ErrorScreen.MFA -> Pair(true, R.id.captchaFragment)
        else -> Pair(
            false,
            if (
                listOf(
                    ErrorMapping.ConnectionErrorType.AUTH_REQUIRED.raw,
                    ErrorMapping.ConnectionErrorType.ONGOING_REFRESH_DISABLED.raw
                ).contains(code)
            ) {
                R.id.authRequiredFragment
            } else {
                R.id.connectionErrorFragment
            }
        )
    }
    if (pair.first) {
        fragment.navigateWithSlide(pair.second, navArgs, 0, false)
    } else {
        fragment.navigateSlideForward(pair.second, navArgs)
    }
}

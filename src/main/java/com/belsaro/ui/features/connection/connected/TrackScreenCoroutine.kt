/*
 * Suspending extension that simply calls trackScreenShown on the receiving view model.
 */
package com.belsaro.ui.features.connection.connected

internal suspend fun LinkItemAlreadySuccessViewModel.trackScreenCoroutine() =
    trackScreenShown()

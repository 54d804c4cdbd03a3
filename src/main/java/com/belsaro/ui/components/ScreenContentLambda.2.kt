package com.belsaro.ui.components

import androidx.compose.runtime.Composable

/**
 * With a null toast, the returned content draws nothing.
 */
internal fun ScreenContentLambda(toast: ToastState?): @Composable () -> Unit = {
    toast?.let { Toast(timedLoader = it) }
}

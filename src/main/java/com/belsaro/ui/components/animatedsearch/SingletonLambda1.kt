package com.belsaro.ui.components.animatedsearch

import androidx.compose.runtime.Composable

/**
 * Composable content that renders nothing.
 */
internal val SingletonLambda1: @Composable () -> Unit = {}

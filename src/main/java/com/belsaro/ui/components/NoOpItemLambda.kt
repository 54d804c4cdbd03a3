package com.belsaro.ui.components

/**
 * Generic no-op callback.
 */
val NoOpItem: (ConnectionStatus) -> Unit = { }

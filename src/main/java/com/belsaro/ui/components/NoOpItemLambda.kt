package com.belsaro.ui.components

import com.belsaro.data.network.responses.ConnectionStatus

/**
 * Generic no-op callback.
 */
val NoOpItem: (ConnectionStatus) -> Unit = { }

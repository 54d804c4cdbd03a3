/*
 * Holds an observable loading flag and a message. showLoadingFor sets both, suspends for millis,
 * and clears the flag even on cancellation.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay

class TimedLoader {
    val isLoadingState = mutableStateOf(false)
    var message = ""

    suspend fun showLoadingFor(message: String, millis: Long) {
        this.message = message
        isLoadingState.value = true
        try {
            delay(millis)
        } finally {
            isLoadingState.value = false
        }
    }
}

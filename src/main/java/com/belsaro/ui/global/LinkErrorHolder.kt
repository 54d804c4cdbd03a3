package com.belsaro.ui.global

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class LinkErrorHolder() {
    /**
     * Null means no error is pending; errorStateFlow exposes this same flow read-only.
     */
    val errorState: MutableStateFlow<ThrowableError?> = MutableStateFlow(null)
    val errorStateFlow: StateFlow<ThrowableError?>
        get() = errorState

    /**
     * Runs [block] and returns its result. On failure runs [onError], posts the error
     * and returns null.
     */
    suspend fun <T> runSafely(shouldPost: Boolean, onError: () -> Unit, block: suspend () -> T): T? = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // onError runs before the error is posted, so its effects are in place when collectors see
        // it.
        onError()
        errorState.value = ThrowableError(e, shouldPost)
        null
    }

}

/*
 * Base view model whose executeAction launches work in viewModelScope, routing it through the
 * shared LinkErrorHolder.
 */
package com.belsaro.ui.features.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsaro.di.AppKoin
import com.belsaro.ui.global.LinkErrorHolder
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /**
     * Falls back to a fresh, unshared LinkErrorHolder if the Koin lookup throws, so a failed
     * lookup does not stop construction.
     */
    internal val globalState: LinkErrorHolder = try {
        AppKoin.getKoin().inject<LinkErrorHolder>().value
    } catch (e: Exception) {
        LinkErrorHolder()
    }

    fun executeAction(
        isRetryable: Boolean = true,
        onError: () -> Unit = {},
        action: suspend () -> Unit,
    ) =
        viewModelScope.launch { executeActionCoroutine(this@BaseViewModel, isRetryable, onError, action) }
}

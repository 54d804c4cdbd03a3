/*
 * Click action that launches a coroutine in the given scope to scroll the state to its maximum,
 * returning without waiting for the scroll.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScopeLaunchAction(
    private val scope: CoroutineScope,
    private val state: ScrollState
) : () -> Unit {

    override fun invoke() {
        scope.launch { scrollToMax(state) }
    }

}

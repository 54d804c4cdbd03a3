/*
 * Calls onSelect once for each event the state's events flow emits.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun CollectSelectionsEffect(
    state: AuthMethodSelectState,
    onSelect: () -> Unit
) {
    // Keyed on state, so a new state instance cancels the old collection and starts a new one.
    LaunchedEffect(state) {
        state.events.collect { onSelect() }
    }
}

/*
 * Adds 12 dp of top padding to the given modifier, after whatever the caller has already set on
 * it.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ListModifierComposable {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return modifier.padding(top = 12.dp)
    }
}

/*
 * Composable lambda body, taking an unused e argument, that renders NavigationBar with the NavIcon
 * given at construction; a null value is passed through as it is.
 */
package com.belsaro.ui.components.animatedsearch

import androidx.compose.foundation.layout.e
import androidx.compose.runtime.Composable
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.utils.NavIcon

class ProgressFadeContent(
    private val progressState: NavIcon?,
) : @Composable (e) -> Unit {
    @Composable
    override fun invoke(
        boxScope: e,
    ) {
        NavigationBar(navIcon = progressState)
    }
}

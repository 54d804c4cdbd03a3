package com.belsaro.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belsaro.ui.theme.ThemeColors

/**
 * Screen body: a scaffold with the given top bar and content that shows the loader's message while it is loading.
 */
internal fun screenContent(
    topBar: @Composable () -> Unit,
    loadingState: TimedLoader,
    content: @Composable (PaddingValues) -> Unit
): @Composable () -> Unit = {
    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
        topBar = topBar,
        snackbarHost = {
            if (loadingState.isLoadingState.value) {
                // Shown only while isLoadingState is true; reading that state here recomposes the
                // host when it changes.
                Snackbar {
                    // message is a plain var, not state; it shows the right text because
                    // showLoadingFor sets it before flipping isLoadingState.
                    Text(loadingState.message)
                }
            }
        },
        containerColor = ThemeColors.screenBackground
    ) { paddingValues ->
        // The content lies inside the scaffold's padding, below the top bar.
        Box(Modifier.padding(paddingValues).fillMaxSize()) { content(paddingValues) }
    }
}

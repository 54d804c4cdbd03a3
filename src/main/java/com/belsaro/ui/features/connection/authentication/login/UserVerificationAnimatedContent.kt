/*
 * Crossfades the user verification content over 150 ms whenever the visible flag changes. The
 * content is built from the given view model, store, loader, picker state and button callbacks.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.e
import androidx.compose.foundation.s1
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.belsaro.ui.components.TimedLoader
import com.belsaro.ui.features.common.OptionPickerState

@Composable
internal fun UserVerificationAnimatedContent(
    visible: Boolean,
    uiState: LoginViewModel,
    screenModifier: s1,
    actions: LoginFormStore,
    onBackClick: () -> Unit,
    pageState: TimedLoader,
    callbacks: OptionPickerState,
    loginHelpButtonClick: () -> Unit,
    notYourPayrollProviderButtonClick: () -> Unit,
    onDeepLinkExitButtonClick: () -> Unit,
) {
    Crossfade(
        targetState = visible,
        animationSpec = tween(150),
        label = "screen_content",
    ) {
        // The content lambda is built from all the inputs and then called with the crossfade's
        // state value. During a fade, each of the two overlapping copies is drawn for its own
        // visible value.
        UserVerificationContentLambda(
            uiState,
            screenModifier,
            actions,
            onBackClick,
            pageState,
            callbacks,
            loginHelpButtonClick,
            notYourPayrollProviderButtonClick,
            onDeepLinkExitButtonClick,
        )(it, currentComposer, 0)
    }
}

/*
 * Draws the full-width connect button with a transparent box of the same height stacked over it,
 * so taps on a disabled button still reach onDisabledClick. The button's measured height flows
 * through SizeStateUpdater into remembered state. That state sizes the overlay in dp on the next
 * composition.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belsaro.Strings
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType

@Composable
fun LoginConnectButton(
    enabled: Boolean,
    onConnect: () -> Unit,
    onDisabledClick: () -> Unit,
) {
    val padding = Modifier.padding(top = 16.dp)
    Box(modifier = padding) {
        // Holds the button height in pixels. It starts at 0, so the overlay has no height and
        // catches nothing until the first measurement.
        val sizeModifier = remember { mutableStateOf(0) }
        val modifier =
            Modifier
                .fillMaxWidth()
                .onSizeChanged(remember { SizeStateUpdater(sizeModifier) })
        Button(
            modifier = modifier,
            text = stringResource(Strings.loginConnect),
            size = ButtonSize.Large,
            type = ButtonType.primary,
            primary = enabled,
            onClick = onConnect,
        )
        // Transparent layer with the button's height; catches taps while the button is disabled
        val overlayModifier =
            Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .height(with(LocalDensity.current) { sizeModifier.value.toDp() })
                .then(
                    if (!enabled) {
                        // Only while disabled does the overlay handle taps. Because it is declared
                        // after the button, it sits on top and receives the tap first.
                        Modifier.pointerInput(Unit) {
                            detectTapGestures { onDisabledClick() }
                        }
                    } else {
                        // When enabled, the overlay has no input handling, so taps fall through to
                        // the button's onConnect.
                        Modifier
                    },
                )
        Box(modifier = overlayModifier)
    }
}

/*
 * Renders one authentication form as a medium tertiary button. When the form's status is
 * UNSUPPORTED, a tap crossfades it for 2.5 seconds into a hint bubble showing the "not supported"
 * text. A remembered hintVisible flag selects the branch. The hint branch owns the LaunchedEffect
 * that clears the flag, so the timer exists only while the hint is composed.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect.items

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belsaro.R
import com.belsaro.data.network.responses.ListResponse
import androidx.compose.runtime.currentComposer
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.AppTypography
import com.belsaro.ui.utils.NinePatchModifierFactory
import com.belsaro.ui.utils.PaddingMeasureModifier
import kotlinx.coroutines.delay

@Composable
fun AuthMethodSimpleListItem(
    modifier: Modifier,
    item: Map.Entry<String, ListResponse.DataPartner.AuthForm>,
    onClick: () -> Unit,
    onTruncate: () -> Unit,
) {
    val hintVisible = remember {
        mutableStateOf(false)
    }
    // Both branches receive the caller's modifier, so the hint gets the same caller-supplied
    // modifier chain as the button it replaces.
    Crossfade(
        targetState = hintVisible.value,
        animationSpec = tween(durationMillis = 200, easing = FastOutSlowInEasing),
        label = "not_supported",
    ) {
        if (it) {
            // Hide the "not supported" hint again after a short delay.
            LaunchedEffect(true) {
                delay(2500L)
                hintVisible.value = false
            }
            // The value is passed to PaddingMeasureModifier as the raw float 12f, not as a Dp.
            val shapeSize = 12.dp
            Text(
                text = stringResource(R.string.not_supported_provider),
                style = AppTypography.hintText,
                color = AppColors.hintText,
                modifier = modifier
                    .layout(PaddingMeasureModifier(0f, shapeSize.value))
                    .composed { NinePatchModifierFactory(R.drawable.bg_hint)(this, currentComposer, 0) }
                    .padding(horizontal = 32.dp, vertical = 24.dp),
            )
        } else {
            Button(
                modifier = modifier,
                text = item.value.label ?: "",
                icon = item.value.logoUrl,
                size = ButtonSize.Medium,
                type = ButtonType.tertiary,
                onClick = {
                    if (item.value.status == ListResponse.DataPartner.AuthFormStatus.UNSUPPORTED) {
                        // This sets the hint flag; onClick is only called for
                        // supported forms.
                        hintVisible.value = true
                    } else {
                        onClick()
                    }
                },
            )
        }
    }
}

/*
 * Renders one authentication-form row that can switch for 2.5 seconds into a "not supported"
 * variant. A remembered hintVisible flag drives a 200 ms Crossfade. A tap on a form whose status
 * is UNSUPPORTED sets the flag instead of calling onClick, and a LaunchedEffect that is composed
 * only while the flag is true clears it again.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect.items

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.belsaro.R
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.components.bottomsheet.ComplexListItem
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.AppTypography
import kotlinx.coroutines.delay

@Composable
fun AuthMethodComplexListItem(
    item: Map.Entry<String, ListResponse.DataPartner.AuthForm>,
    unsupported: Boolean,
    onClick: () -> Unit,
) {
    val hintVisible = remember {
        mutableStateOf(false)
    }

    // The effect's key never changes, so it restarts only because this block leaves composition
    // when the flag clears and enters it again on the next unsupported tap.
    if (hintVisible.value) {
        // Hide the "not supported" hint again after a short delay.
        LaunchedEffect(true) {
            delay(2500L)
            hintVisible.value = false
        }
    }
    Crossfade(
        targetState = hintVisible.value,
        animationSpec = tween(durationMillis = 200, easing = FastOutSlowInEasing),
        label = "not_supported",
    ) {
        ComplexListItem(
            icon = if (unsupported) {
                // When unsupported is false the row has no icon in either state; otherwise the
                // hint state swaps the logo for the not-supported drawable.
                if (it) R.drawable.ic_not_supported else item.value.logoUrl
            } else {
                null
            },
            title = if (!it) item.value.label ?: "" else stringResource(R.string.not_supported_provider),
            subtitle = item.value.description,
            onClick = {
                if (item.value.status == ListResponse.DataPartner.AuthFormStatus.UNSUPPORTED) {
                    hintVisible.value = true
                } else {
                    onClick()
                }
            },
            trailing = {
                if (it) { 
                    Text(
                        stringResource(R.string.not_supported_provider),
                        style = AppTypography.trailingLabel,
                        color = AppColors.notSupportedLabel,
                    )
                }
            },
        )
    }
}

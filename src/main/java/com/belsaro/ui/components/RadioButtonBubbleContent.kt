package com.belsaro.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.belsaro.R

/**
 * Content of the radio button bubble while it is visible.
 */
internal fun radioButtonBubbleContent(modifier: Modifier): @Composable AnimatedVisibilityScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.bg_radio_pressed),
        contentDescription = null,
        modifier = modifier
    )
}

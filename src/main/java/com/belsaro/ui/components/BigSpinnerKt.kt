/*
 * Draws an 80 dp spinner image centered in a Box and turns it a full circle once per second for as
 * long as it stays in composition.
 */
package com.belsaro.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belsaro.DrawableResources

/**
 * Spinner image that rotates endlessly.
 */
@Composable
fun BigSpinner(modifier: Modifier = Modifier) {
  val infiniteTransition = rememberInfiniteTransition(
    label = "big_spinner_transition"
  )

  // The angle runs linearly from 0 to 360 over 1000 ms and then restarts; at 250 ms it is 90.
  // Because 360 and 0 look the same, the restart shows no jump.
  val angle = infiniteTransition.animateFloat(
    label = "big_spinner_angle",
    initialValue = 0f,
    targetValue = 360f,
    animationSpec =
        infiniteRepeatable(
          animation =
              keyframes {
                durationMillis = 1_000
                0f at 0 using LinearEasing
                360f at 1_000 using LinearEasing
              },
        ),
  )

  Box(
    modifier = modifier,
    contentAlignment = Alignment.Center,
  ) {
    // With contentDescription null, accessibility services skip the image.
    Image(
      painter = painterResource(
        DrawableResources.spinnerIcon,
      ),
      contentDescription = null,
      modifier = Modifier
          .size(80.dp)
          .rotate(angle.value),
    )
  }
}

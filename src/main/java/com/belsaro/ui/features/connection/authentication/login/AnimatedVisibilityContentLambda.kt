/*
 * Wraps an optional consent-text config as content for an animated-visibility block. Invoking it
 * draws the consent text 8 dp below the content above it.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belsaro.ui.components.ConsentClickableText
import com.belsaro.ui.components.ConsentClickableTextConfig

class AnimatedVisibilityContentLambda(
    private val content: ConsentClickableTextConfig?,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        // A null config makes the call emit no UI at all.
        if (content != null) {
            ConsentClickableText(
                modifier = Modifier
                    .padding(
                        top = 8.dp,
                    ),
                config = content,
            )
        }
    }
}

package com.belsaro.ui.features.search.payrollproviders

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

/** Screen body that lays out the given content inside a [BoxWithConstraints]. */
internal object ScreenBodyLambda {
    @Composable
    operator fun invoke(
        screenScope: androidx.compose.foundation.layout.e,
        content: @Composable BoxWithConstraintsScope.() -> Unit
    ) {
        // Content runs in BoxWithConstraintsScope, so it can read the incoming maxWidth and
        // maxHeight.
        BoxWithConstraints {
            content()
        }
    }
}

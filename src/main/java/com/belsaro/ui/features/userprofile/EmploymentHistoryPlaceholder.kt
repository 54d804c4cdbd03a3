package com.belsaro.ui.features.userprofile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.belsaro.ui.components.BigSpinner

/**
 * Shows only a BigSpinner inside an AnimatedVisibility scope. As an object, one instance serves
 * every composition.
 */
internal object EmploymentHistoryPlaceholder : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        BigSpinner()
    }
}

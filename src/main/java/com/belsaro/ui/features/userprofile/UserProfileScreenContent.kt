/*
 * Composable lambda that calls UserProfileScreen with the captured view model and three callbacks.
 * It ignores its own changed argument and passes the captured flags, with the lowest bit set,
 * through updateChangedFlags.
 */
package com.belsaro.ui.features.userprofile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.belsaro.ui.components.AnalysisStatus

internal class UserProfileScreenContent(
    private val viewModel: UserProfileViewModel,
    private val onAccountClick: (String) -> Unit,
    private val onDetailsClick: (AnalysisStatus?) -> Unit,
    private val onRetry: () -> Unit,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        UserProfileScreen(viewModel, onAccountClick, onDetailsClick, onRetry, composer, updateChangedFlags(flags or 1))
    }
}

/*
 * Captures the view model, the NavIcon, three click callbacks and a flags value, and on invocation
 * composes LinkItemAlreadySuccessScreen again with them. The caller's changed argument is ignored,
 * and the stored flags are passed with the lowest bit set.
 */
package com.belsaro.ui.features.connection.connected

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.belsaro.ui.utils.NavIcon

internal class HeaderContentLambda(
    private val viewModel: LinkItemAlreadySuccessViewModel,
    private val arguments: NavIcon,
    private val onBackClick: () -> Unit,
    private val onDdsUpdateClick: () -> Unit,
    private val onRevokeAccessClick: () -> Unit,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        LinkItemAlreadySuccessScreen(
            viewModel,
            arguments,
            onBackClick,
            onDdsUpdateClick,
            onRevokeAccessClick,
            composer,
            updateChangedFlags(flags or 1),
        )
    }
}

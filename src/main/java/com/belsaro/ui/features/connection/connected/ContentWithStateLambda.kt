/*
 * Holds the inputs of LinkItemAlreadySuccessContent plus a flags value, and each call with a
 * Composer composes that content again with the same inputs. The changed argument it receives is
 * not used; instead the stored flags are passed on with their lowest bit set.
 */
package com.belsaro.ui.features.connection.connected

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.utils.NavIcon

internal class ContentWithStateLambda(
    private val arguments: NavIcon,
    private val uiState: ConnectedScreenBase,
    private val title: String,
    private val stateDescription: LinkItemIcon,
    private val showDdsUpdate: Boolean,
    private val onDdsUpdateClick: () -> Unit,
    private val onRevokeAccessClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        LinkItemAlreadySuccessContent(
            arguments,
            uiState,
            title,
            stateDescription,
            showDdsUpdate,
            onDdsUpdateClick,
            onRevokeAccessClick,
            onBackClick,
            composer,
            updateChangedFlags(flags or 1),
        )
    }
}

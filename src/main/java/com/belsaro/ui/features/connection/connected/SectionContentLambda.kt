/*
 * Holds a ColumnScope, title, icon, DefaultState, click callback and flags, and on invocation
 * calls DefaultContent with them in that scope. The caller's changed value is unused, and the
 * stored flags go on with the lowest bit set.
 */
package com.belsaro.ui.features.connection.connected

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.belsaro.ui.components.LinkItemIcon

internal class SectionContentLambda(
    private val scope: ColumnScope,
    private val title: String,
    private val state: LinkItemIcon,
    private val policy: DefaultState,
    private val onClick: () -> Unit,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        DefaultContent(scope, title, state, policy, onClick, composer, updateChangedFlags(flags or 1))
    }
}

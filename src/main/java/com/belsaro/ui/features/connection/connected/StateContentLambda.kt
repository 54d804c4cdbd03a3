/*
 * Holds a ColumnScope, title, icon, EmploymentHistory state and flags, and on invocation calls
 * EmploymentHistoryContent with them in that scope. It has no click callback. The caller's changed
 * value is unused, and the stored flags go on with the lowest bit set.
 */
package com.belsaro.ui.features.connection.connected

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.belsaro.ui.components.LinkItemIcon

internal class StateContentLambda(
    private val scope: ColumnScope,
    private val title: String,
    private val state: LinkItemIcon,
    private val action: EmploymentHistory,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        EmploymentHistoryContent(
            scope,
            title,
            state,
            action,
            composer,
            updateChangedFlags(flags or 1),
        )
    }
}

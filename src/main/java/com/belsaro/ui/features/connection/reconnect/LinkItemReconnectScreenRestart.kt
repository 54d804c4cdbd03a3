/*
 * Holds a view model, a close callback and changed flags, and on each invoke calls ReconnectScreen
 * with them.
 */
package com.belsaro.ui.features.connection.reconnect

import androidx.compose.runtime.Composer
import androidx.compose.runtime.w1

class LinkItemReconnectScreen(
    val viewModel: LinkItemReconnectViewModel,
    val onClose: () -> Unit,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The stored flags get their lowest bit set before w1.a, so 8 becomes 9 and 9 stays 9.
        ReconnectScreen(
            viewModel,
            onClose,
            composer,
            w1.a(changedFlags or 1),
        )
    }
}

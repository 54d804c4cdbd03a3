/*
 * Adapts a no-argument tap handler to an Offset callback, discarding the tap position.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.ui.geometry.Offset

internal class OnTapAction(
    private val onTap: () -> Unit,
) : Function1<Offset, Unit> {

    override fun invoke(offset: Offset) {
        onTap()
    }
}

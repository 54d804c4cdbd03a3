/*
 * Captures every argument of a UserVerificationScreenContent call so that the call can run again
 * later as a composable lambda of composer and flags. Each run replays the same form border, link
 * item, label, hint, enabled state and callbacks.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.belsaro.data.network.responses.LinkItemsResponse.DataPartner

class AuthFieldComposable(
    private val formBorder: androidx.compose.foundation.s1,
    private val linkItem: DataPartner,
    private val fieldLabel: String,
    private val fieldHint: String,
    private val isEnabled: Boolean,
    private val onAction: () -> Unit,
    private val onIcon: (Any?, Any?, Any?, Any?) -> Unit,
    private val changedFlags: Int
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        // The stored flags get their lowest bit set before use. In Compose this marks the call as
        // forced, so it runs rather than being skipped.
        UserVerificationScreenContent(
            formBorder,
            linkItem,
            fieldLabel,
            fieldHint,
            isEnabled,
            onAction,
            onIcon,
            changedFlags = updateChangedFlags(changedFlags or 1)
        )
    }
}

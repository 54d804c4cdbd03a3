/*
 * Wraps the fragment's DocUploadCard as a composable lambda. The stored changed flags and the
 * composer and flags it receives are not passed on.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class LinkItemCardComposable(
    private val fragment: LinkItemLoginFragment,
    private val changedFlags: Int
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        fragment.DocUploadCard()
    }
}

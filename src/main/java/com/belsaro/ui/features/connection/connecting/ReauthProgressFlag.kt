/*
 * Reads the reauth progress flag from the fragment's arguments, yielding false when the arguments
 * or the key are absent.
 */
package com.belsaro.ui.features.connection.connecting

internal class ReauthProgressFlag(private val fragment: LinkItemConnectingFragment) : () -> Boolean {
    override fun invoke(): Boolean {
        return fragment.arguments?.getBoolean("KEY_IS_REAUTH_PROGRESS_CASE") ?: false
    }
}

/*
 * Reports whether the fragment was opened for a failed reauthentication by reading a boolean
 * argument; missing arguments or a missing key give false.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class ReauthFailureFlagProvider(private val fragment: LinkItemLoginFragment) : () -> Boolean {
    override fun invoke(): Boolean {
        return fragment.arguments?.getBoolean("KEY_IS_REAUTH_FAILURE_CASE") ?: false
    }
}

/*
 * Turns the fragment's login state off by passing false to handleLoginState each time it runs.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class DismissLoginSheetAction(private val fragment: LinkItemLoginFragment) : () -> Unit {
    override fun invoke() {
        fragment.handleLoginState(false)
    }
}

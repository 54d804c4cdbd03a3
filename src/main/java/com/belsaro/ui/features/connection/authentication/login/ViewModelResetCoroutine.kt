/*
 * Suspend block that resets the login view model and ignores the coroutine scope it is given.
 */
package com.belsaro.ui.features.connection.authentication.login

import kotlinx.coroutines.CoroutineScope

internal class ViewModelResetCoroutine(
    val fragment: LinkItemLoginFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loginViewModel.reset()
    }
}

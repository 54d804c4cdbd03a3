/*
 * Action that asks the view model to track that the login screen was opened.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class TrackScreenAction(private val receiver: LoginFormViewModel) : () -> Unit {

    override fun invoke() {
        receiver.trackLoginOpened()
    }

}

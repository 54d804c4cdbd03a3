package com.belsaro.ui.features.connection.error

/**
 * The exit button: closes the link with the "footer_button" result.
 */
data object ExitFlowEvent : ErrorEventBase()

/**
 * The update-connection button of a login-help flow: resets the app state and goes back to update
 * the connection.
 */
data object EndFlowEvent : ErrorEventBase()

package com.belsaro.ui.features.connection.authentication.login.models

/**
 * The card shown under the login form after invalid credentials, when no login help of the item
 * takes its place.
 */
internal object InvalidCredentialsCard : LoginModelBase()

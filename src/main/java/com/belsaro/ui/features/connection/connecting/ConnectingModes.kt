package com.belsaro.ui.features.connection.connecting

/**
 * The connecting modes other than the default authentication flow ([AuthenticationState]). Each is
 * passed under the "LinkItemConnectingConfig" bundle key and read back by [ConfigArgumentReader];
 * as data objects they compare equal after the bundle's serialization.
 */
internal data object ReconnectMode : ConnectingStateBase()

internal data object UpdateMode : ConnectingStateBase()

internal data object RefreshMode : ConnectingStateBase()

internal data object RetryMode : ConnectingStateBase()

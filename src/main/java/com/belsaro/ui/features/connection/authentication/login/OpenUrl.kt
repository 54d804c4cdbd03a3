/*
 * State holding a URL to open, as a BaseState subtype.
 */
package com.belsaro.ui.features.connection.authentication.login

data class OpenUrl(val url: String) : com.belsaro.ui.features.connection.authentication.login.BaseState()

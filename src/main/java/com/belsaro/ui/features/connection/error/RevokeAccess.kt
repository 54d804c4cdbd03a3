/*
 * Error event carrying the link item id and account id for revoking access.
 */
package com.belsaro.ui.features.connection.error

data class RevokeAccess(
    val linkItemId: String,
    val accountId: String,
) : ErrorEventBase()

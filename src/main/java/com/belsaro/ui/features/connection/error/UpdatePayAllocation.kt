/*
 * Error event carrying the link item id and account id for updating pay allocation.
 */
package com.belsaro.ui.features.connection.error

data class UpdatePayAllocation(
    val linkItemId: String,
    val accountId: String,
) : ErrorEventBase()

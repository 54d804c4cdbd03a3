/*
 * Pairs an error id with a mutable isBlockingValidity flag that starts as true unless given
 * otherwise.
 */
package com.belsaro.ui.features.connection.authentication.login

data class TopLevelError (
    val id: String,
    var isBlockingValidity: Boolean = true
)

/*
 * Groups account, user and item identifiers into one immutable value.
 */
package com.belsaro

data class AccountData(
    val accountId: String,
    val userId: String,
    val itemId: String
)

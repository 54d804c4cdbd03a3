/*
 * Pairs an account identifier with a user identifier as one immutable value.
 */
package com.belsaro

data class FormData(val accountId: String, val userId: String)

/*
 * Pairs a user id with a token that is private but readable through getToken().
 */
package com.belsaro.data

data class AuthUser(
    val userId: String,
    private val token: String
) {

    fun getToken() = token
}

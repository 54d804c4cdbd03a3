/*
 * Returns a lambda that sends valueOne and valueTwo to updateUser, wrapped in a
 * UserDetailsRequest.
 */
package com.belsaro.data.network

import com.belsaro.data.network.requests.UserDetailsRequest

internal fun LinkClient.sendCredentialsCall(
    valueOne: String,
    valueTwo: String,
): suspend () -> Unit {
    return {
        linkService.updateUser(authHeader, UserDetailsRequest(valueOne, valueTwo))
    }
}

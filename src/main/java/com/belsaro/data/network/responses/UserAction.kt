/*
 * Holds a user action's id, type and data. UserActionDeserializer parses it instead of field
 * annotations.
 */
package com.belsaro.data.network.responses

import com.belsaro.data.network.typeadapters.UserActionDeserializer
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(UserActionDeserializer::class)
data class UserAction(
    val id: String,
    val type: UserActionType?,
    val data: UserActionData?
)

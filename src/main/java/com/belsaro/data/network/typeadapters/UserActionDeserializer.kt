/*
 * Builds a UserAction from JSON in two passes: it parses type through the Gson context, and then
 * uses that type to choose the UserActionData class that data is parsed into.
 */
package com.belsaro.data.network.typeadapters

import com.belsaro.data.network.responses.UserActionData
import com.belsaro.data.network.responses.MfaUserActionData
import com.belsaro.data.network.responses.NewPasswordUserActionData
import com.belsaro.data.network.responses.SelectionUserActionData
import com.belsaro.data.network.responses.UserAction
import com.belsaro.data.network.responses.UserActionType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class UserActionDeserializer : JsonDeserializer<UserAction> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): UserAction {
        val jsonObject = json.asJsonObject
        // An absent type, or a name the enum parse does not match, yields null, and data is then
        // skipped.
        val type: UserActionType? = context.deserialize(jsonObject["type"], UserActionType::class.java)
        val data: UserActionData? = type?.let {
            val dataElement = jsonObject.get("data")
            // This when has no else, so adding a UserActionType constant fails to compile until a
            // branch is added here.
            val dataClass: Class<out UserActionData> = when (it) {
                UserActionType.MFA -> MfaUserActionData::class.java
                UserActionType.SELECTION -> SelectionUserActionData::class.java
                UserActionType.NEW_PASSWORD -> NewPasswordUserActionData::class.java
            }
            context.deserialize(dataElement, dataClass)
        }
        // id must be present: asString on a missing member throws.
        return UserAction(jsonObject["id"].asString, type, data)
    }
}

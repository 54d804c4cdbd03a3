/*
 * Converts between Gson JSON trees and plain Kotlin values in both directions, and adds two
 * helpers that send error replies over a Flutter method channel. On the reading side, unwrap walks
 * a JsonElement recursively, turning objects into Maps, arrays into Lists and primitives into
 * Boolean, Number or String. On the writing side, toJsonElement dispatches on the runtime type and
 * recurses through toJsonArray and toJsonObject for nested collections and maps.
 */
package com.drarorex.flutter

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import io.flutter.plugin.common.MethodChannel
import java.util.Date

/**
 * Any input that is not a JsonObject (null, an array or a primitive) gives an empty map instead of
 * failing.
 */
internal fun JsonElement?.toMapOrEmpty(): Map<String, Any?> {
    return if (this is JsonObject) {
        this.toMap()
    } else {
        emptyMap()
    }
}

internal fun JsonObject.toMap(): Map<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    for (entry in this.entrySet()) {
        // Each value goes through unwrap, so a nested object becomes a nested map and a nested
        // array becomes a List.
        map[entry.key] = entry.value.unwrap()
    }
    return map
}

/**
 * A numeric primitive comes back as the Number that Gson's asNumber returns, not as a specific Int
 * or Double, and values that are not Gson types pass through unchanged.
 */
internal fun Any?.unwrap(): Any? {
    return when (this) {
        is JsonNull -> null
        is JsonPrimitive -> when {
            this.isBoolean -> this.asBoolean
            this.isNumber -> this.asNumber
            this.isString -> this.asString
            else -> this
        }
        is JsonArray -> this.map { it.unwrap() }
        is JsonObject -> this.toMap()
        else -> this
    }
}

internal fun MethodChannel.Result.replyInvalidOperation(message: String, details: Any? = null) =
    this.error("DatadogSdk:InvalidOperation", message, details)

internal fun MethodChannel.Result.replyContractViolation(methodName: String, details: Any? = null) =
    this.error(
        "DatadogSdk:ContractViolation", "Missing required parameter in call to $methodName",
        details
    )

internal fun Iterable<*>.toJsonArray(): JsonElement {
    val array = JsonArray()
    for (item in this) {
        array.add(item.toJsonElement())
    }
    return array
}

/**
 * A Date is written as epoch milliseconds. Numbers other than Int, Long, Float and Double fall
 * back to their string form, so a Short 5 becomes the JSON string "5". Unknown types also become
 * their toString text.
 */
internal fun Any?.toJsonElement(): JsonElement {
    return when {
        this == null -> JsonNull.INSTANCE
        this == JsonNull.INSTANCE -> JsonNull.INSTANCE
        this is Boolean -> JsonPrimitive(this)
        this is Number -> when (this) {
            is Int -> JsonPrimitive(this)
            is Long -> JsonPrimitive(this)
            is Float -> JsonPrimitive(this)
            is Double -> JsonPrimitive(this)
            else -> JsonPrimitive(toString())
        }
        this is String -> JsonPrimitive(this)
        this is Date -> JsonPrimitive(time)
        this is Iterable<*> -> toJsonArray()
        this is Map<*, *> -> toJsonObject()
        else -> JsonPrimitive(toString())
    }
}

internal fun Map<*, *>.toJsonObject(): JsonObject {
    val obj = JsonObject()
    for ((key, value) in this.entries) {
        // Keys are stringified with toString, so a null key is stored as "null".
        obj.add(key.toString(), value.toJsonElement())
    }
    return obj
}

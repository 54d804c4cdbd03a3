/*
 * Turns an everit JSON schema ValidationException tree into a map from field name to
 * ValidationFailure. Wrapper exceptions are flattened recursively. Each handled keyword yields one
 * entry, keyed by a name taken from the message or from the schema location.
 */
package com.belsaro.ui.features.forms

import java.util.Collections
import org.everit.json.schema.ArraySchema
import org.everit.json.schema.StringSchema
import org.everit.json.schema.ValidationException

internal fun ValidationException.getLastSchemaSegment(): String {
    // Takes the text after the last slash, so "#/properties/name" gives "name".
    return schemaLocation.split("/").lastOrNull() ?: ""
}

internal fun ValidationException.getSchemaErrors(): Map<String, ValidationFailure> {
    // A null keyword or oneOf is treated as a container. Its children are merged in order, and a
    // later child overwrites an earlier one with the same key.
    if (keyword == null || keyword == "oneOf") {
        val messages = mutableMapOf<String, ValidationFailure>()
        causingExceptions.forEach { e ->
            messages.putAll(e.getSchemaErrors())
        }
        return Collections.unmodifiableMap(messages)
    }
    return when (keyword) {
        "required" -> {
            message?.let { message ->
                val v = message.substringAfter("[").substringBefore("]")
                mapOf(v to ValidationFailureMissingRequired.INSTANCE)
            } ?: emptyMap()
        }
        "minLength" -> {
            // Expects a StringSchema with minLength set, or the cast or !! throws. The false flag
            // marks a lower bound; the max branches pass true.
            val minLengthConstraint = (violatedSchema as StringSchema).minLength!!
            mapOf(getLastSchemaSegment() to ValidationFailureStringLength(minLengthConstraint, false))
        }
        "maxLength" -> {
            val maxLengthConstraint = (violatedSchema as StringSchema).maxLength!!
            mapOf(getLastSchemaSegment() to ValidationFailureStringLength(maxLengthConstraint, true))
        }
        "minItems" -> {
            val minItemsConstraint = (violatedSchema as ArraySchema).minItems!!
            mapOf(getLastSchemaSegment() to ValidationFailureArraySize(minItemsConstraint, false))
        }
        "maxItems" -> {
            val maxItemsConstraint = (violatedSchema as ArraySchema).maxItems!!
            mapOf(getLastSchemaSegment() to ValidationFailureArraySize(maxItemsConstraint, true))
        }
        else -> {
            // Any other keyword gives no entry and its causes are not searched.
            emptyMap()
        }
    }
}

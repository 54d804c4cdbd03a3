/*
 * Models the form-template payload that Gson parses: a JSON Schema part kept as a raw tree, and a
 * UI schema bound directly into nested classes. JsonSchema and its nested Property, DependencyRule
 * and Dependency classes mirror the raw tree's shape, so that tree can be converted into them in a
 * separate Gson step. UiSchema holds ordered Group entries plus per-property display settings in
 * PropertyUi. Gson fills fields by reflection, so a key missing from the JSON leaves even a
 * non-null-typed field null at runtime.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

/**
 * json_schema is typed as com.google.gson.JsonElement, not JsonSchema, so Gson does not bind it to the
 * nested JsonSchema class while parsing this response.
 */
data class FormTemplateResponse(
    @SerializedName("json_schema") val rawJsonSchema: com.google.gson.JsonElement,
    @SerializedName("ui_schema") val uiSchema: UiSchema,
) {
    /**
     * Follows the JSON Schema layout: required names the mandatory keys of properties, and
     * dependencies maps a property name to conditional rules.
     */
    data class JsonSchema(
        @SerializedName("title") val title: String,
        @SerializedName("required") val required: List<String>?,
        @SerializedName("properties") val properties: Map<String, Property>,
        @SerializedName("dependencies") val dependencies: Map<String, DependencyRule>?
    ) {
        /**
         * minItems and maxItems stay null when the schema omits them, which in JSON Schema means
         * there is no bound on the item count.
         */
        data class Property(
            @SerializedName("type") val type: String,
            @SerializedName("title") val title: String,
            @SerializedName("enum") val enum: List<String>?,
            @SerializedName("minItems") val minItems: Int?,           // optional
            @SerializedName("maxItems") val maxItems: Int?            // optional
        )
        /**
         * Each oneOf entry is an alternative branch. Its properties add fields, and its required
         * list names which of those fields become mandatory when that branch applies.
         */
        data class DependencyRule(
            @SerializedName("oneOf") val oneOf: List<Dependency>?
        )

        data class Dependency(
            @SerializedName("required") val required: List<String>?,
            @SerializedName("properties") val properties: Map<String, Property>
        )
    }

    data class UiSchema(
        @SerializedName("groups") val groups: List<Group>,
        @SerializedName("properties") val properties: Map<String, PropertyUi>,
        @SerializedName("successTitle") val successTitle: String?,
        @SerializedName("successSubtitle") val successSubtitle: String?
    )

    data class Group(
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String?,
        @SerializedName("fields") val fields: List<String>,
        @SerializedName("actionButtonTitle") val actionButtonTitle: String?
    )

    /**
     * The ui:help key contains a colon, which a Kotlin name cannot, so SerializedName maps it to
     * uiHelp.
     */
    data class PropertyUi(
        @SerializedName("ui:help") val uiHelp: String?,
        @SerializedName("enumImages") val enumImages: List<String>?,
        @SerializedName("shortTitle") val shortTitle: String?,
        @SerializedName("previewDescription") val previewDescription: String?,
        @SerializedName("previewImage") val previewImage: String?,
        @SerializedName("actionButtonLabel") val actionButtonLabel: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("docAddAnotherButtonTitle") val docAddAnotherButtonTitle: String?,
        @SerializedName("docDoneButtonTitle") val docDoneButtonTitle: String?,
        @SerializedName("existingPlatformInfo") val existingPlatformInfo: FormExistingPayrollPlatform?
    )
}

/*
 * Describes the JSON payload of a partner list as Gson-mapped Serializable data classes, with each
 * partner nested under results. Each DataPartner carries display text, an optional authentication
 * schema and an optional login-help schema whose forms map keys to AuthForm entries, and those
 * forms in turn map keys to AuthField inputs with optional selectable values. A few methods on
 * DataPartner turn the nullable ddsCompatibility list, the status string and two boolean flags
 * into yes/no answers, treating a missing list as empty.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * results is nullable, so callers must treat a payload with no list separately from an empty one.
 */
data class ListResponse(
    @SerializedName("results")
    val results: List<DataPartner>?
) : Serializable {
    /**
     * One partner entry; nullable types mark fields the payload may omit, while the nested types
     * below mirror its sub-objects.
     */
    data class DataPartner(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("long_name")
        val longName: String?,
        @SerializedName("logo_url")
        val logoUrl: String?,
        @SerializedName("login_message")
        val loginMessage: String,
        @SerializedName("is_grouping")
        val isGrouping: Boolean,
        @SerializedName("auth_schema")
        val authSchema: AuthSchema?,
        @SerializedName("login_help_schema")
        val loginHelpSchema: LoginHelpSchema?,
        @SerializedName("disabled_title")
        val disabledTitle: String?,
        @SerializedName("disabled_message")
        val disabledMessage: String?,
        @SerializedName("kind")
        val kind: String?,
        @SerializedName("kind_label")
        val kindLabel: String?,
        @SerializedName("custom_behaviors")
        val customBehaviors: List<String>,
        @SerializedName("custom_behavior_settings")
        val customBehaviorSettings: Map<String, LinkItemCustomBehaviorSetting?>,
        @SerializedName("features")
        val features: Features?,
        @SerializedName("hint_shown_in_search")
        val isHintShownInSearch: Boolean,
        @SerializedName("hint")
        val hint: LoginHint?,
        @SerializedName("alternate_item")
        val alternateItem: String?,
        @SerializedName("grouping_description")
        val groupingDescription: String?,
        @SerializedName("has_integration")
        val hasIntegration: Boolean,
        @SerializedName("dds_compatibility")
        val ddsCompatibility: List<Compatibility>?,
        @SerializedName("status")
        val status: String
    ) : Serializable {
        // Null counts as empty, so both a missing list and [] give true.
        fun isDdsCompatibilityEmpty(): Boolean {
            return (ddsCompatibility ?: listOf()).isEmpty()
        }

        // Returns the form under the first key in the map's iteration order, or null when there is
        // no login-help schema or its forms map is empty; the early return exits the whole method,
        // not just the let block.
        fun getFirstLoginHelpForm(): AuthForm? {
            return loginHelpSchema?.forms?.let { forms ->
                val firstFormKey = forms.keys.firstOrNull() ?: return null
                forms[firstFormKey]
            }
        }

        // A missing list gives false; the result is true only when INCOMPATIBLE_CONFIG appears in
        // it.
        fun hasIncompatibleConfig() =
            ddsCompatibility?.contains(Compatibility.INCOMPATIBLE_CONFIG) ?: false

        // Supported unless NOT_SUPPORTED is listed, so null or [INCOMPATIBLE_CONFIG] gives true
        // and [NOT_SUPPORTED] gives false.
        fun isSupported() =
            !(ddsCompatibility?.contains(Compatibility.NOT_SUPPORTED) ?: false)

        // Exact, case-sensitive match: "redirect" gives true, while "Redirect" or "active" give
        // false.
        fun isUnsupportedOrRedirect() = listOf("unsupported", "redirect").contains(status)

        // True only when the entry neither has an integration nor is a grouping.
        fun isStandalone(): Boolean = !hasIntegration && !isGrouping


        // Both durations are in seconds and may be absent.
        data class Features(
            @SerializedName("auth_eta_seconds")
            val authETASeconds: Int?,
            @SerializedName("auth_timeout_seconds")
            val authTimeoutSeconds: Int?
        ) : Serializable

        data class AuthSchema(
            @SerializedName("form_select_id")
            val formSelectId: String,
            @SerializedName("form_select_label")
            val formSelectLabel: String,
            @SerializedName("forms")
            val forms: Map<String, AuthForm>
        ) : Serializable

        data class LoginHelpSchema(
            @SerializedName("target_item")
            val targetItem: String,
            @SerializedName("form_select_id")
            val formSelectId: String,
            @SerializedName("forms")
            val forms: Map<String, AuthForm>
        ) : Serializable

        // order is carried as data; nothing here sorts forms by it.
        data class AuthForm(
            @SerializedName("order")
            val order: Int,
            @SerializedName("status")
            val status: AuthFormStatus,
            @SerializedName("label")
            val label: String?,
            @SerializedName("logo_url")
            val logoUrl: String?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("fields")
            val fields: Map<String, AuthField>,
            @SerializedName("login_url")
            val loginUrl: String?,
            @SerializedName("reset_password_url")
            val resetPasswordUrl: String?,
            @SerializedName("reset_username_url")
            val resetUsernameUrl: String?
        ) : Serializable

        enum class AuthFormStatus {
            @SerializedName("default")
            DEFAULT,

            @SerializedName("unsupported")
            UNSUPPORTED
        }

        // showWhen maps keys to lists of strings and defaultSelectionKey is a plain string;
        // neither is checked against values here.
        data class AuthField(
            @SerializedName("type")
            val type: UserActionInputType?,
            @SerializedName("label")
            val label: String,
            @SerializedName("order")
            val order: Int,
            @SerializedName("values")
            val values: Map<String, AuthSelectItem>?,
            @SerializedName("show_when")
            val showWhen: Map<String, List<String>>?,
            @SerializedName("default_selection_key")
            val defaultSelectionKey: String?
        ) : Serializable

        data class AuthSelectItem(
            @SerializedName("value")
            val value: String,
            @SerializedName("order")
            val order: Int
        ) : Serializable

        // logoUrl is read from the JSON key image_url, not logo_url.
        data class LoginHint(
            @SerializedName("key_label")
            val keyLabel: String,
            @SerializedName("connector_label")
            val connectorLabel: String,
            @SerializedName("image_url")
            val logoUrl: String?
        ) : Serializable

        enum class Compatibility : Serializable {
            @SerializedName("incompatible_config")
            INCOMPATIBLE_CONFIG,

            @SerializedName("not_supported")
            NOT_SUPPORTED
        }
    }
}

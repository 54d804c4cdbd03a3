package com.belsaro

import org.json.JSONArray
import org.json.JSONObject

/**
 * Configuration that opens and handles events in a Link flow.
 *
 * It holds the configuration for API requests, event callbacks, and session
 * management.
 *
 * A Link configuration requires a [userToken], the credential that authenticates the user.
 */
data class LinkConfig(
    /** The user token. */
    val userToken: String,

    /** The type of environment you're using. */
    val sandbox: Boolean
) {

    /** [linkKey] is ignored. */
    constructor(linkKey: String, userToken: String, sandbox: Boolean) : this(userToken, sandbox)

    /**
     * Required by fromJson, which reads it with getString, so a JSON without "apiHost" throws
     * JSONException.
     */
    var apiHost: String? = null

    /**
     * The ID of a Link UI customization.
     */
    var customizationId: String? = null

    /**
     * The ID of a Link flow.
     */
    var flowId: String? = null

    /**
     * The items to show in this Link flow.
     */
    var items: List<String>? = null

    /**
     * The ID of an existing account.
     */
    var accountId: String? = null

    /**
     * A customized configuration for DDS Direct Update.
     */
    var ddsConfig: String? = null

    var onClose: (() -> Unit)? = null

    var onExitIntroClicked: (() -> Unit)? = null

    var onError: ((LinkError) -> Unit)? = null

    var onAccountCreated: ((AccountData) -> Unit)? = null

    var onAccountConnected: ((AccountData) -> Unit)? = null

    var onCantFindItemClicked: ((String) -> Unit)? = null

    var onAccountError: ((AccountData) -> Unit)? = null

    var onAccountRemoved: ((AccountData) -> Unit)? = null

    var onFormSubmitted: ((FormData) -> Unit)? = null

    var onDocumentsSubmitted: ((FormData) -> Unit)? = null

    var onDDSSuccess: ((AccountData) -> Unit)? = null

    var onDDSError: ((AccountData) -> Unit)? = null

    /**
     * The callback receives a function that takes the replacement token as a String.
     */
    var onTokenExpired: ((updateToken: (String) -> Unit) -> Unit)? = null

    var onUIEvent: ((event: UIEvent) -> Unit)? = null

    var wrapperSdk: String? = null

    var composeNavigation: Boolean = false

    companion object {
        private const val keyUserToken = "userToken"
        private const val keyApiHost = "apiHost"
        private const val keyCustomizationId = "customizationId"
        private const val keyFlowId = "flowId"
        private const val keyItems = "items"
        private const val keyAccountId = "accountId"
        private const val keyDdsConfig = "ddsConfig"
        private const val keyOnCantFindItemClicked = "onCantFindItemClicked"

        /**
         * Keeps array order; an empty array gives an empty list.
         */
        private fun parseJsonElementsFromArray(arrayToParse: JSONArray): List<String> {
            val result = mutableListOf<String>()

            for (i in 0 until arrayToParse.length()) {
                val jsonElement = arrayToParse.getString(i)
                result.add(jsonElement)
            }

            return result
        }

        fun fromJson(
            raw: String,
            onCantFindItemClicked: ((itemId: String) -> Unit)? = null
        ) = JSONObject(raw).let {
            // fromJson always sets sandbox to true; no JSON key can change it.
            LinkConfig(
                userToken = it.getString(Companion.keyUserToken),
                sandbox = true,
            ).apply {
                // Unlike the optional keys below, this is read unconditionally, so a missing key
                // fails the whole parse.
                apiHost = it.getString(Companion.keyApiHost)

                if (it.has(Companion.keyCustomizationId)) {
                    customizationId = it.getString(Companion.keyCustomizationId)
                }
                if (it.has(Companion.keyFlowId)) {
                    flowId = it.getString(Companion.keyFlowId)
                }
                // If "items" is present but not an array, optJSONArray returns null and items
                // stays null.
                if (it.has(Companion.keyItems)) {
                    items = it.optJSONArray(Companion.keyItems)?.let { array ->
                        parseJsonElementsFromArray(arrayToParse = array)
                    }
                }
                if (it.has(Companion.keyAccountId)) {
                    accountId = it.getString(Companion.keyAccountId)
                }
                if (it.has(Companion.keyDdsConfig)) {
                    ddsConfig = it.getString(Companion.keyDdsConfig)
                }
                // The callback passed in is kept only when the JSON flag is present and true;
                // otherwise onCantFindItemClicked stays null.
                if (it.has(Companion.keyOnCantFindItemClicked) && it.getBoolean(Companion.keyOnCantFindItemClicked)) {
                    this.onCantFindItemClicked = onCantFindItemClicked
                }
            }
        }
    }
}

package com.belsaro.data.network

import android.util.Base64
import com.google.gson.Gson
import org.json.JSONObject
import java.util.UUID

class ClientHeaders {
    /**
     * A new random id for each instance, so each ClientHeaders is a separate session.
     */
    val sessionId = UUID.randomUUID().toString()
    /**
     * Encoded once at construction and never changed afterwards.
     */
    val platformInfo = encodeParams(
        mapOf(
            "platform" to "android",
            "version" to "5.7.0",
        ),
    )
    /**
     * The nested map becomes a nested JSON object inside the encoded value.
     */
    val featureFlags = encodeParams(
        mapOf(
            "pay_distribution" to true,
            "mfa_confirmation_url_sent_by_email" to true,
            "pds_mfa" to true,
            "no_percent_primary" to true,
            "cards_pd" to true,
            "include_unsupported_login_methods" to true,
            "selection_user_action" to true,
            "pd_interface" to mapOf(
                "suggested_pd" to "version_2",
                "submit_pd" to "version_2",
            ),
        ),
    )

    companion object {
        /**
         * Encodes a map of parameters into a Base64 URL-safe encoded string, formatted as JSON.
         *
         * This function takes a map where the keys are of type String and the values can be of any type.
         * It converts the map into a JSON string, passes it through [JSONObject], and then encodes it into
         * a URL-safe Base64 format without line breaks (NO_WRAP), trimmed of surrounding whitespace.
         *
         * @param map A map where keys are Strings  and values can be of any type.
         * @return A URL-safe Base64 encoded string representing the input map in JSON format.
         */
        private fun encodeParams(map: Map<String, Any>): String {
            // Gson serializes the map, and JSONObject then requires that the output is a JSON
            // object.
            val country = Gson().toJson(map)
            val obj = JSONObject(country)

            // URL_SAFE uses "-" and "_" and keeps "=" padding. NO_WRAP keeps the value on one
            // line. For example, "{}" encodes to "e30=".
            return Base64.encode(obj.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
                .toString(Charsets.UTF_8)
                .trim()
        }
    }
}

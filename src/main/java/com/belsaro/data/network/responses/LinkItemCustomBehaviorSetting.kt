/*
 * Describes a question with selectable options for Gson to fill from JSON, where each Option may
 * carry an Info card with an optional external link. Every class here implements
 * java.io.Serializable because serializing the outer object also writes each non-null nested
 * Option and Info.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LinkItemCustomBehaviorSetting(
    @SerializedName("question")
    val question: String,
    @SerializedName("options")
    val options: List<Option>
) : Serializable {

    data class Option(
        @SerializedName("logo_url")
        val logoUrl: String?,
        @SerializedName("title")
        val title: String,
        @SerializedName("behavior")
        val behavior: String,
        @SerializedName("item")
        val item: String?,
        @SerializedName("info")
        val info: Info?
    ) : Serializable

    /**
     * externalUrl and externalUrlCtaTitle are nullable independently; nothing here requires them
     * together.
     */
    data class Info(
        @SerializedName("logo_url")
        val logoUrl: String?,
        @SerializedName("title")
        val title: String,
        @SerializedName("subtitle")
        val subtitle: String,
        @SerializedName("external_url")
        val externalUrl: String?,
        @SerializedName("external_url_cta_title")
        val externalUrlCtaTitle: String?,
    ) : Serializable
}

/*
 * Models one category of user documents, with its title and its list of files.
 */
package com.belsaro.data.network.responses

import com.google.gson.annotations.SerializedName

data class UserDocumentsSectionResponse(
    @SerializedName("category")
    val category: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("documents")
    val documents: List<Document>
) {
    /**
     * id is read from the user_document key. fileUrl and size are nullable, and createdAt stays an
     * unparsed string.
     */
    data class Document(
        @SerializedName("user_document")
        val id: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("file_url")
        val fileUrl: String?,
        @SerializedName("file_name")
        val fileName: String,
        @SerializedName("size")
        val size: Double?,
        @SerializedName("created_at")
        val createdAt: String
    )
}

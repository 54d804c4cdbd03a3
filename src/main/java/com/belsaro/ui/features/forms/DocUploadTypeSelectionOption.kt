/*
 * Immutable data record for one selectable document upload type.
 */
package com.belsaro.ui.features.forms

data class DocUploadTypeSelectionOption(
    val id: String,
    val name: String,
    val docType: String
)

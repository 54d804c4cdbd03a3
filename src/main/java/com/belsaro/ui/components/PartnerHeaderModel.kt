package com.belsaro.ui.components

/**
 * What a partner logo view shows: the logo at [logoUrl], or the initials of [itemName] when there
 * is no URL.
 */
data class PartnerHeaderModel(
    val logoUrl: String?,
    val itemName: String,
)

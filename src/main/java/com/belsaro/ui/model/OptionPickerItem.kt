/*
 * Describes one selectable option by id and title, with an optional subtitle, image URL and list
 * id, and compares, hashes and prints it by all five fields.
 */
package com.belsaro.ui.model

import com.belsaro.HashUtil

class OptionPickerItem(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val listId: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionPickerItem) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (imageUrl != other.imageUrl) return false
        if (listId != other.listId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode() * 31
        result = HashUtil.hashCombine(title, result, 31)
        // Null optional fields add 0; for an item with only id and title, these steps reduce to
        // the HashUtil.hashCombine result times 961.
        result = (result + (subtitle?.hashCode() ?: 0)) * 31
        result = (result + (imageUrl?.hashCode() ?: 0)) * 31
        result += listId?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "OptionPickerItem(id=$id, title=$title, subtitle=$subtitle, imageUrl=$imageUrl, listId=$listId)"
    }
}

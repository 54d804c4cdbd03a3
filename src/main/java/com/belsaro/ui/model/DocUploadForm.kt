/*
 * Pairs a link item id with a template id as a Serializable value that is equal and hashed by both
 * ids.
 */
package com.belsaro.ui.model

import java.io.Serializable

class DocUploadForm(
    val linkItemId: String,
    val templateId: String
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocUploadForm) return false
        if (linkItemId != other.linkItemId) return false
        if (templateId != other.templateId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = linkItemId.hashCode()
        // linkItemId is multiplied by 31 before templateId is added, so the order of the two ids
        // affects the hash.
        result = 31 * result + templateId.hashCode()
        return result
    }

    override fun toString(): String {
        return "DocUploadForm(linkItemId=$linkItemId, templateId=$templateId)"
    }

}

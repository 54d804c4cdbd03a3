/*
 * Local-file form of FormBaseModel; LocalFileId("f1") prints as Local(id=f1).
 */
package com.belsaro.ui.features.forms.model

internal data class LocalFileId(val id: String) : FormBaseModel() {
    override fun toString(): String = "Local(id=$id)"
}

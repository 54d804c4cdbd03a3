/*
 * Remote-file form of FormBaseModel; RemoteFileId("id1") prints as Remote(id=id1).
 */
package com.belsaro.ui.features.forms.model

internal data class RemoteFileId(val id: String) : FormBaseModel() {
    override fun toString(): String = "Remote(id=$id)"
}

/*
 * Holds the optional subtitle that StatusCardItem shows on the documents row.
 */
package com.belsaro.ui.features.userprofile

import com.belsaro.ui.global.models.UiString

data class DocumentsItem(
    val subtitle: UiString?
)

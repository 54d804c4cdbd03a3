/*
 * Immutable model of one linked account row. It identifies the link item and account, carries
 * display data, an optional details text, a button mode, a loading flag and the connection status,
 * and as a data class it compares all eight fields for equality.
 */
package com.belsaro.ui.features.userprofile

import com.belsaro.ui.components.ButtonMode
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.model.ConnectionState

internal data class UserProfileAccountItem(
    val icon: LinkItemIcon,
    val linkItemId: String,
    val linkItemName: String,
    val accountId: String,
    val details: UiString?,
    val state: ButtonMode,
    val isLoading: Boolean,
    val status: ConnectionState
)

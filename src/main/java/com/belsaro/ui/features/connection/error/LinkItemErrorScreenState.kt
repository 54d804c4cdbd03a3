/*
 * Immutable content of the error screen: an icon resource, a title, a message and two optional
 * button states.
 */
package com.belsaro.ui.features.connection.error

import androidx.annotation.DrawableRes
import com.belsaro.ui.global.models.UiString

data class LinkItemErrorScreenState(
    @DrawableRes val iconResId: Int,
    val title: UiString,
    val message: UiString,
    val firstButton: LinkItemErrorButtonState?,
    val secondButton: LinkItemErrorButtonState?,
)

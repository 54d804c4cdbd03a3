package com.belsaro.ui.components

import androidx.annotation.DrawableRes

/**
 * Icon data for a link item that holds either a static image as the logo or a logoUrl for the logo.
 */
data class LinkItemIcon(
    val logoUrl: String?,
    val name: String,
    @DrawableRes val staticImage: Int,
    val staticImageOverlay: Boolean
) {
    /**
     * A static-image icon with no logoUrl and an empty name.
     */
    constructor(@DrawableRes staticImage: Int, staticImageOverlay: Boolean) : this(
        null, "", staticImage, staticImageOverlay
    )

    /**
     * A URL-based icon. Drawable ID 0 means no static image, with no overlay.
     */
    constructor(logoUrl: String?, name: String) : this(logoUrl, name, 0, false)
}

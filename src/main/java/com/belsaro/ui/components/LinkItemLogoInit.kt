/*
 * Configures a BelsaroLinkItemLogo when invoked: sets its content description, forces it to a
 * square of sizePx by sizePx pixels and loads the avatar from the style's logo URL and name.
 */
package com.belsaro.ui.components

import androidx.core.view.updateLayoutParams
import com.belsaro.ui.utils.AvatarImages

internal class LinkItemLogoInit(private val contentDescription: String, private val style: LinkItemIcon,
                       private val margin: Float, private val sizePx: Int): (BelsaroLinkItemLogo) -> Unit {
    override fun invoke(it: BelsaroLinkItemLogo) {
        it.apply {
            contentDescription = this@LinkItemLogoInit.contentDescription
            updateLayoutParams {
                width = sizePx
                height = sizePx
            }
            // margin is passed as the placeholder text size.
            with(AvatarImages) { setAvatarImage(style.logoUrl, style.name, placeholderTextSize = margin) }
        }
    }
}

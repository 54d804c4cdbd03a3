/*
 * Image view for a partner logo, with a size read from XML that falls back to a dimension resource
 * and an image set from a model through AvatarImages.
 */
package com.belsaro.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.belsaro.DimenResources
import com.belsaro.StyleableAttributes
import com.belsaro.ui.utils.AvatarImages

internal class BelsaroLinkItemLogo @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attributeSet, defStyleAttr) {

    /**
     * Set once in init, in pixels, since getDimension converts the XML value or the fallback
     * resource for the current display.
     */
    val logoSize: Float

    init {
        context.obtainStyledAttributes(attributeSet, StyleableAttributes.BelsaroLinkItemLogo, defStyleAttr, 0).also { styledAttrs ->
            logoSize = styledAttrs.getDimension(
                StyleableAttributes.BelsaroLinkItemLogo_logoSize,
                resources.getDimension(DimenResources.linkItemLogoSize)
            )
            styledAttrs.recycle()
        }
    }

    /**
     * Loads the partner's logo, or its initials when it has no logo URL.
     */
    fun setLogo(model: PartnerHeaderModel) {
        // with brings AvatarImages into scope, so setAvatarImage resolves against it while this
        // view stays the implicit receiver.
        with(AvatarImages) { setAvatarImage(model.logoUrl, model.itemName) }
    }
}

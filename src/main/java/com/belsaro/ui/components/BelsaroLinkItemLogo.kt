package com.belsaro.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.belsaro.DimenResources
import com.belsaro.StyleableAttributes

internal class BelsaroLinkItemLogo @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attributeSet, defStyleAttr) {

    /**
     * Fixed at construction, in pixels; it falls back to linkItemLogoSize when the XML attribute
     * is absent.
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
}

/*
 * Pairs a text resource with a colour resource id for a label, compared, hashed and printed by
 * both.
 */
package com.belsaro.ui.model

import androidx.annotation.ColorRes
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.UiString

class LabelSetting(
    text: Resource,
    @ColorRes
    val textColorRes: Int
) {
    /**
     * The constructor takes a Resource but exposes it as the wider UiString type, which compiles
     * only because Resource is a UiString; equality then rests on that type's equals.
     */
    val text: UiString = text

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabelSetting) return false
        if (text != other.text) return false
        if (textColorRes != other.textColorRes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + textColorRes.hashCode()
        return result
    }

    override fun toString(): String {
        return "LabelSetting(text=$text, textColorRes=$textColorRes)"
    }
}

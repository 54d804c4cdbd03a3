package com.belsaro.ui.components

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** TextView implementation with subpixel text rendering. */
class BelsaroTextView(context: Context, attributeSet: AttributeSet?): AppCompatTextView(context, attributeSet) {

    /**
     * Applied at construction so the flag is set before the first draw.
     */
    init {
        enableSubpixelText()
    }

    /** Enables subpixel rendering on the text paint.*/
    fun enableSubpixelText() {
        // The OR keeps existing paint flags, so calling this again changes nothing.
        paintFlags = paintFlags or Paint.SUBPIXEL_TEXT_FLAG
    }
}

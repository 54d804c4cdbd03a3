package com.belsaro.ui.components

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** EditText implementation with subpixel text rendering.*/
class BelsaroEditText(context: Context, attributeSet: AttributeSet?): AppCompatEditText(context, attributeSet) {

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

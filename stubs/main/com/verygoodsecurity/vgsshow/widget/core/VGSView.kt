// Stand-in for VGS Show's com.verygoodsecurity.vgsshow.widget.core.VGSView, the base of its views: a view that
// VGSShow fills with the revealed value found at its contentPath (XML attribute contentPath, declared in
// src/main/res/values/vgs_attrs.xml).
package com.verygoodsecurity.vgsshow.widget.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.belsaro.R

abstract class VGSView<T : View>(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val contentPath: String? = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.contentPath)).run {
        getString(0).also { recycle() }
    }

    internal abstract fun setRevealedText(text: String)
}

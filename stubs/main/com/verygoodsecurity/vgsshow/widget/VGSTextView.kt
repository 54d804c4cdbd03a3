// Stand-in for VGS Show's com.verygoodsecurity.vgsshow.widget.VGSTextView (only the members the plugin calls):
// shows the revealed value, rewritten by each transformation regex, and copies the revealed value to the
// clipboard.
package com.verygoodsecurity.vgsshow.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.verygoodsecurity.vgsshow.widget.core.VGSView

class VGSTextView(context: Context, attrs: AttributeSet?) : VGSView<TextView>(context, attrs) {

    private val textView = TextView(context).also { addView(it) }
    private val transformations = mutableListOf<Pair<Regex, String>>()
    private var revealed: String? = null

    fun addTransformationRegex(regex: Regex, replacement: String) {
        transformations.add(regex to replacement)
    }

    override fun setRevealedText(text: String) {
        revealed = text
        textView.text = transformations.fold(text) { value, (regex, replacement) -> regex.replace(value, replacement) }
    }

    fun copyToClipboard() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(contentPath, revealed))
    }
}

// Stand-in for VGS Collect's com.verygoodsecurity.vgscollect.view.InputFieldView, the base of its input
// widgets: an editable field whose value VGSCollect sends under the field's name (XML attribute fieldName,
// declared in src/main/res/values/vgs_attrs.xml).
package com.verygoodsecurity.vgscollect.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import com.belsaro.R

abstract class InputFieldView(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {

    val fieldName: String? = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.fieldName)).run {
        getString(0).also { recycle() }
    }
}

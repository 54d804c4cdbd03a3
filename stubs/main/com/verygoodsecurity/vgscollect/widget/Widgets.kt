// Stand-ins for VGS Collect's input widgets in com.verygoodsecurity.vgscollect.widget that the plugin's
// layouts hold: a plain field, a card's CVV and its expiration date.
package com.verygoodsecurity.vgscollect.widget

import android.content.Context
import android.util.AttributeSet
import com.verygoodsecurity.vgscollect.view.InputFieldView

class VGSEditText(context: Context, attrs: AttributeSet?) : InputFieldView(context, attrs)

class CardVerificationCodeEditText(context: Context, attrs: AttributeSet?) : InputFieldView(context, attrs)

class ExpirationDateEditText(context: Context, attrs: AttributeSet?) : InputFieldView(context, attrs)

/*
 * Builds a new PhoneInputView from the given Context with null attributes and default style
 * attribute 0.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.content.Context
import com.belsaro.ui.components.PhoneInputView

object LoginTextViewFactory : (Context) -> PhoneInputView {
    override fun invoke(context: Context): PhoneInputView {
        return PhoneInputView(context, null, 0)
    }
}

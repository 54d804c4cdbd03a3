/*
 * Builds a new BelsaroTextField for the given context on each call. The field gets a name hint
 * from string resources and a text input type using the person-name variation.
 */
package com.belsaro.ui.features.forms

import android.content.Context
import android.text.InputType
import com.belsaro.BelsaroStringIds
import com.belsaro.ui.components.BelsaroTextField

internal object HintedInputFactory : (Context) -> BelsaroTextField {
    override fun invoke(p1: Context): BelsaroTextField =
        BelsaroTextField(p1).apply {
            hint = p1.getString(BelsaroStringIds.nameInputHint)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        }
}

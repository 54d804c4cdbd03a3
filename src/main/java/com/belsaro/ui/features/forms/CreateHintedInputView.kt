package com.belsaro.ui.features.forms

import android.content.Context
import android.text.InputType
import com.belsaro.BelsaroStringIds
import com.belsaro.ui.components.BelsaroTextField

internal class CreateHintedInputView : (Context) -> BelsaroTextField {

    override fun invoke(context: Context): BelsaroTextField =
        BelsaroTextField(context).apply {
            hint = context.getString(BelsaroStringIds.personNameHint)

            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        }

    companion object {
        /**
         * One shared factory; each invoke still creates a new BelsaroTextField for the given
         * context.
         */
        val FACTORY = CreateHintedInputView()
    }
}

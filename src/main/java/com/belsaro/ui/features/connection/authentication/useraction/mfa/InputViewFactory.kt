package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.content.Context
import com.belsaro.common.extensions.showKeyboard
import com.belsaro.ui.components.BelsaroTextField

/**
 * Creates the focused [BelsaroTextField] for the MFA code and shows
 * the keyboard once the view is attached.
 */
internal class InputViewFactory(
    private val onValueChange: (String) -> Unit
) : (Context) -> BelsaroTextField {
    override operator fun invoke(context: Context): BelsaroTextField {
        return context.createInputView()
    }

    private fun Context.createInputView() = BelsaroTextField(this).apply {
        apply {
            setValueChangeListener(onValueChange)
        }
        // Focus is taken at creation; showing the keyboard is posted so it runs after the view is
        // attached.
        requestFocus()
        post {
            binding.searchInput.showKeyboard()
        }
    }
}

/*
 * A stateless Compose form for the additional-details step, with a title, two Android text views
 * and a full-width complete button that calls onNext. The caller owns both names and isVisible, so
 * the form shows new text only when the caller passes new values back after an edit callback. The
 * button's enabled flag is fixed at true, so it stays clickable whatever the names hold. The
 * non-blank check only drives its primary flag, and isVisible is passed as its loading flag.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.belsaro.R
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.theme.AppTypography
import com.belsaro.ui.theme.ThemeColors

@Composable
internal fun DocUploadAdditionalDetailsContent(
    firstName: String,
    onFirstNameChange: (String) -> Unit,
    lastName: String,
    onLastNameChange: (String) -> Unit,
    isVisible: Boolean,
    onNext: () -> Unit,
) {
    // The 20dp horizontal padding applies equally to the title, both fields and the button.
    Column(modifier = Modifier.padding(horizontal = 20.dp)) {
        Text(
            text = stringResource(R.string.doc_upload_additional_details_title),
            modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
            color = ThemeColors.textPrimary,
            style = AppTypography.title,
        )
        // Each field's binding is rebuilt when its name or callback changes.
        AndroidView(
            factory = CreateHintedInputView.FACTORY,
            modifier = Modifier.fillMaxWidth(),
            update = TextFieldBinding(firstName, onFirstNameChange),
        )
        // The second field uses a different factory from the first but the same binding type, here
        // bound to lastName and its callback.
        AndroidView(
            factory = HintedInputFactory,
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            update = TextFieldBinding(lastName, onLastNameChange),
        )
        // A weight of 1 takes all leftover vertical space, so the button sits below the fields at
        // the far end of the column.
        Spacer(modifier = Modifier.weight(1.0f))
        // The name check is false for an empty or whitespace-only name such as "  ".
        Button(
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp).testTag("completeButton"),
            text = stringResource(R.string.complete),
            size = ButtonSize.Large,
            type = ButtonType.primary,
            enabled = true,
            primary = firstName.isNotBlank() && lastName.isNotBlank(),
            loading = isVisible,
            onClick = onNext,
        )
    }
}

/*
 * Renders a scrollable form: a header with an optional logo, the title and an optional
 * description, then one entry per field item, chosen by the item's type. Text and selection items
 * host platform views through AndroidView and rebind them with the field's current value, error
 * and callback on every update pass. File items are drawn in Compose by DocumentEntry as tappable
 * rows with a status icon and a file count. Input flows out only through the three callbacks; new
 * field state reaches the screen only when the caller passes fields in again.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.belsaro.R
import com.belsaro.common.extensions.nullIfBlank
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.LinkItemLogo
import com.belsaro.ui.features.forms.model.FormField
import com.belsaro.ui.theme.bodyMedium
import com.belsaro.ui.theme.bodySmall
import com.belsaro.ui.theme.caption
import com.belsaro.ui.theme.titleLarge
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.components.BelsaroHintView
import com.belsaro.ui.components.BelsaroTextField
import com.belsaro.ui.utils.semanticsText
import kotlin.math.max

@Composable
internal fun FormContent(
    title: String,
    description: String,
    icon: LinkItemIcon?,
    fields: List<FormValidationBase?>,
    onTextValueChange: (key: String, value: String) -> Unit,
    onSelectorClick: (Pair<String, FormField>) -> Unit,
    onFilePickerClick: (key: String, field: FormField) -> Unit,
) {
    // The bottom padding sits inside the scrolled content, so the 35dp gap appears after the last
    // field once the user scrolls to the end.
    Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(bottom = 35.dp)) {
        Column(modifier = Modifier.padding(bottom = 32.dp).padding(horizontal = 20.dp)) {
            if (icon != null) {
                LinkItemLogo(
                    modifier = Modifier.padding(top = 8.dp).semanticsText("iconImageView"),
                    icon = icon,
                )
            }

            Text(
                text = title,
                modifier = Modifier.padding(top = 8.dp).semanticsText("formTitleTextView"),
                style = titleLarge,
                color = ThemeColors.title,
            )

            // An empty description is skipped entirely, so no 8dp gap is left below the title.
            if (description.isNotEmpty()) {
                Text(
                    text = description,
                    modifier = Modifier.padding(top = 8.dp).semanticsText("formDescriptionTextView"),
                    color = ThemeColors.secondaryText,
                    style = bodyMedium,
                )
            }
        }

        // The index counts every item, including nulls and file items, so any text or selection
        // item after the first position gets a spacer. Null items and unknown types fall to the
        // empty else branch and render nothing.
        for ((index, fieldItem) in fields.withIndex()) {
            when (fieldItem) {
                is TextInputItem -> {
                    // The first item gets no spacer because the header column already ends with
                    // 32dp of bottom padding.
                    if (index > 0) Spacer(modifier = Modifier.height(24.dp))

                    val fieldName = fieldItem.entry.key
                    val field = fieldItem.entry.value
                    // The error is resolved against the current context during composition, so the
                    // update lambda below captures already-resolved text.
                    val errorText = field.error?.resolve(LocalContext.current)
                    // The factory builds the view once. The update lambda runs again whenever
                    // captured values change, and a new binder is created and applied to the same
                    // view each time.
                    AndroidView(
                        factory = { context -> BelsaroTextField(context) },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                        update = { view -> FormFieldBinder(field, errorText ?: "", fieldName, onTextValueChange)(view) },
                    )

                    // Help text is shown only when nullIfBlank returns a non-null value; otherwise
                    // no caption and no top padding are added.
                    field.help.nullIfBlank()
                        ?.let { hintText ->
                            Text(
                                text = hintText,
                                modifier = Modifier.padding(top = 8.dp).padding(horizontal = 20.dp).semanticsText("helpText"),
                                style = caption,
                                color = ThemeColors.secondaryText,
                            )
                        }
                }

                is SelectionItem -> {
                    if (index > 0) Spacer(modifier = Modifier.height(24.dp))

                    val fieldName = fieldItem.entry.key
                    val field = fieldItem.entry.value
                    val errorText = field.error?.resolve(LocalContext.current)
                    // Unlike the text field, this binder receives the resolved error as-is, so a
                    // field without an error passes null.
                    AndroidView(
                        factory = { context -> BelsaroHintView(context) },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                        update = { view -> SelectorFieldBinder(errorText, field, onSelectorClick, fieldName)(view) },
                    )

                    field.help?.nullIfBlank()
                        ?.let { hintText ->
                            Text(
                                text = hintText,
                                modifier = Modifier.padding(top = 8.dp).padding(horizontal = 20.dp).semanticsText("helpText"),
                                style = caption,
                                color = ThemeColors.secondaryText,
                            )
                        }
                }

                is FileFieldItem -> {
                    // File items add no spacer; separation between consecutive file rows comes
                    // from their dividers instead.
                    DocumentEntry(fieldItem, onFilePickerClick)
                }

                else -> {}
            }
        }
    }
}

/**
 * Builds one tappable file row. The subtitle, icon and count colour all depend on whether the
 * field has an error, and an error outranks every other state.
 */
@Composable
internal fun DocumentEntry(
    item: FileFieldItem,
    onFilePickerClick: (key: String, field: FormField) -> Unit,
) {
    val entry = item.entry
    val field = entry.value
    // An error takes the subtitle's place; otherwise the selected file is shown.
    val subtitle = field.error?.resolve(LocalContext.current) ?: field.fileUploadUi?.description
    // The subtitle text and its colour are chosen by the same error check, so the error text is
    // always drawn in the error colour.
    val subtitleColor = if (field.error != null) ThemeColors.error else ThemeColors.neutralText
    // With no files, a field that requires some shows "0" and an optional field shows the optional
    // label. Example: minItems 2 with no files gives "0", and three attached files give "3".
    val countText = if (field.files.isEmpty()) {
        if (field.minItems > 0) "0" else stringResource(R.string.file_count_optional)
    } else {
        field.files.size.toString()
    }
    // At least one file is always needed for the complete icon. With minItems 0 and no files, the
    // icon stays pending even though the count reads optional; with minItems 3 and two files it is
    // also pending.
    val requiredCount = max(field.minItems, 1)
    val statusIcon = if (field.error != null) {
        R.drawable.ic_file_error
    } else if (field.files.size >= requiredCount) {
        R.drawable.ic_file_complete
    } else {
        R.drawable.ic_file_pending
    }
    val countColor = if (field.error != null) ThemeColors.error else ThemeColors.neutralText

    // Because clickable comes before the padding, the tap target spans the full row, including the
    // 20dp start inset, while the content and both dividers start after that inset.
    Column(
        modifier = Modifier.clickable { onFilePickerClick(entry.key, field) }.padding(start = 20.dp).semanticsText("form-field-" + entry.key)
    ) {
        // Entries after the first are separated from the one above.
        if (item.isPreviousFileField) {
            DocumentEntryDivider()
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(statusIcon),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                contentScale = ContentScale.Fit,
            )
            // The weight lets the title block take the remaining width, so the count and chevron
            // stay pinned to the end.
            Column(
                modifier = Modifier
                    .padding(vertical = 18.dp)
                    .padding(start = 20.dp, end = 4.dp)
                    .weight(1f)
            ) {
                Text(
                    text = field.title,
                    modifier = Modifier.semanticsText("fileFieldTitleTextView"),
                    color = ThemeColors.primaryText,
                    style = bodyMedium,
                )
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(top = 2.dp).semanticsText("fileFieldSubtitleView"),
                        color = subtitleColor,
                        style = bodySmall,
                    )
                }
            }
            Text(
                text = countText,
                modifier = Modifier.padding(end = 4.dp).semanticsText("fileFieldCountView"),
                color = countColor,
                style = bodySmall,
            )
            Image(
                painter = painterResource(R.drawable.ic_chevron),
                contentDescription = null,
                modifier = Modifier.padding(end = 10.dp).size(22.dp),
                contentScale = ContentScale.Fit,
            )
        }
        // The bottom divider is always drawn, so consecutive file rows show one line from this row
        // plus any top divider from the next.
        DocumentEntryDivider()
    }
}

/**
 * A full-width 1dp line in the theme divider colour, used above and below file rows.
 */
@Composable
internal fun DocumentEntryDivider() {
    Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(ThemeColors.divider))
}

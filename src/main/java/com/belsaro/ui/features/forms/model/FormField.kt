/*
 * Models one form field: its entered value, error, display text, options, optional file-upload
 * schema, and attached files bounded by minItems and maxItems. createFormField fills in defaults
 * so that only a title is required. The companion's init block calls it to build sample fields.
 */
package com.belsaro.ui.features.forms.model

import com.belsaro.ui.features.forms.UploadedDocumentItem
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.global.models.UiString

/**
 * value, error and files are mutable, and because they are constructor properties they take part
 * in equals and hashCode, so changing any of them changes equality.
 */
internal data class FormField(
    var value: String,
    var error: UiString?,
    val title: String,
    val shortTitle: String?,
    val help: String?,
    val options: List<FormOption>,
    val fileUploadUi: FileUploadUiSchema?,
    var files: List<FormFile>,
    val minItems: Int,
    val maxItems: Int?,
) {

    companion object {

        // Sample fields.
        init {
            // The samples cover a plain text field, a field that carries an error, a field with
            // one option, and three upload fields, some with files and some without.
            createFormField(
                title = "Payroll provider (optional)",
                help = "Payroll provider is a company that your employer uses to process paychecks, W-2 and more.",
            )
            createFormField(
                error = Text("This is required"),
                title = "Income source",
                help = "Your employer, government benefits, or any other income source.",
            )
            createFormField(
                title = "Payroll Provider (select)",
                help = "Payroll provider is a company that your employer uses to process paychecks, W-2 and more.",
                options = listOf(FormOption("Option1", null)),
            )
            createFormField(
                title = "Paystubs",
                description = "Upload at least one latest paystub",
                files = listOf(
                    FormFile(
                        LocalFileId("f1"),
                        null,
                        "f1",
                        UploadedDocumentItem.SAMPLE.subtitle,
                        FileStatus.Available,
                        null,
                    )
                ),
                minItems = 1,
            )
            createFormField(
                error = Text("Upload at least 1 document"),
                title = "W-2",
                description = "Upload your W-2s",
                minItems = 1,
            )
            createFormField(
                title = "1099",
                description = "Upload your 1099s",
            )
        }

        /**
         * value always starts empty, and shortTitle and maxItems are always null. A description
         * becomes both previewDescription and description: "Upload your 1099s" gives
         * FileUploadUiSchema("Upload your 1099s", "", "", "Upload your 1099s", null, null), while
         * no description gives a null schema.
         */
        fun createFormField(
            error: UiString? = null,
            title: String,
            help: String? = null,
            options: List<FormOption> = emptyList(),
            description: String? = null,
            files: List<FormFile> = emptyList(),
            minItems: Int = 0,
        ): FormField = FormField(
            value = "",
            error,
            title,
            null,
            help,
            options,
            description?.let { FileUploadUiSchema(it, "", "", it, null, null) },
            files,
            minItems,
            null,
        )
    }
}

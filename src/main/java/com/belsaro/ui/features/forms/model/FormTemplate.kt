package com.belsaro.ui.features.forms.model

import com.belsaro.data.network.responses.FormTemplateResponse
import com.google.gson.JsonElement

/** A loaded form template model. */
internal data class FormTemplate(
    val jsonSchema: FormTemplateResponse.JsonSchema,
    val rawJsonSchema: JsonElement,
    val uiSchema: FormTemplateResponse.UiSchema,
)

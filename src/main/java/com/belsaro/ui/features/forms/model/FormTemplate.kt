package com.belsaro.ui.features.forms.model

import com.belsaro.data.network.responses.FormTemplateResponse
import com.google.gson.j

/** A loaded form template model. */
internal data class FormTemplate(
    val jsonSchema: FormTemplateResponse.JsonSchema,
    val rawJsonSchema: j,
    val uiSchema: FormTemplateResponse.UiSchema,
)

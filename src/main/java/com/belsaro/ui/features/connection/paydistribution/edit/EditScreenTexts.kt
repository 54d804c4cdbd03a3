package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.global.models.UiString

/**
 * Texts of the pay distribution edit screen header: the title, and an info line that is not
 * always shown.
 */
internal data class EditScreenTexts(
    val title: UiString,
    val info: UiString?,
)

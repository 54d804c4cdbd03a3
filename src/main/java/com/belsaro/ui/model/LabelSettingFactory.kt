/*
 * Builds a LabelSetting for a given text resource, always in the AppColors.text_default colour.
 */
package com.belsaro.ui.model

import com.belsaro.AppColors
import com.belsaro.ui.global.models.Resource

object LabelSettingFactory {
    fun create(text: Resource): LabelSetting {
        return LabelSetting(
            text = text,
            AppColors.text_default
        )
    }
}

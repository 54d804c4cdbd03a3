/*
 * Builds the form bottom sheet view model with only its analytics dependency from Koin.
 */
package com.belsaro.di

import com.belsaro.ui.features.forms.FormBottomSheetViewModel
import org.koin.core.definition.Definition

internal val FormsDefinition: Definition<FormBottomSheetViewModel> = {
    FormBottomSheetViewModel(
        analytics = get(),
    )
}

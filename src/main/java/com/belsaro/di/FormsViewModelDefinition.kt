/*
 * Builds the upload preview view model; savedStateHandle and navArgs, like the file reader and
 * analytics, must be resolvable from the Koin scope.
 */
package com.belsaro.di

import com.belsaro.ui.features.forms.UploadPreviewViewModel
import org.koin.core.definition.Definition

internal val FormsViewModelDefinition: Definition<UploadPreviewViewModel> = {
    UploadPreviewViewModel(
        savedStateHandle = get(),
        fileReader = get(),
        navArgs = get(),
        analytics = get(),
    )
}

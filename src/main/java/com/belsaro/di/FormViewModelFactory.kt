/*
 * Wires FormFilesViewModel from twelve scope lookups, each named by an explicit type argument
 * rather than inferred from the parameter. The type arguments therefore decide which registration
 * fills each slot, and each given type must still be assignable to its parameter or the file does
 * not compile.
 */
package com.belsaro.di

import androidx.lifecycle.SavedStateHandle
import com.belsaro.analytics.Analytics
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.repositories.AccountRepository
import com.belsaro.ui.features.forms.AttachmentState
import com.belsaro.ui.features.forms.DocUploadBottomSheet
import com.belsaro.ui.features.forms.DocUploadCancelBottomSheet
import com.belsaro.ui.features.forms.FormBottomSheet
import com.belsaro.ui.features.forms.FormBottomSheetViewModel
import com.belsaro.ui.features.forms.FormFilesViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.usecases.FormFileUploadUseCase
import com.belsaro.ui.utils.ConsentLinkBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Because this object is a Function2 over Scope and ParametersHolder, it fits Koin's definition
 * signature and can be passed wherever a definition lambda is expected.
 */
internal object FormViewModelFactory : Function2<Scope, ParametersHolder, FormFilesViewModel> {
    /**
     * SavedStateHandle is looked up like every other dependency, so the enclosing definition must
     * make one available or resolution fails when the view model is created.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): FormFilesViewModel =
        FormFilesViewModel(
            savedStateHandle = scope.get<SavedStateHandle>(),
            navArgs = scope.get<AttachmentState>(),
            docUploadTypeSelectionSheetState = scope.get<FormBottomSheetViewModel>(),
            uploadedDocumentsDeleteAllSheetState = scope.get<FormBottomSheet>(),
            formsDeleteDocumentBottomSheetState = scope.get<DocUploadBottomSheet>(),
            appState = scope.get<AppState>(),
            formsFileSourcePickerBottomSheetState = scope.get<DocUploadCancelBottomSheet>(),
            docUploadUseCase = scope.get<FormFileUploadUseCase>(),
            formRepository = scope.get<AccountRepository>(),
            consentClickHandler = scope.get<ConsentLinkBuilder>(),
            analytics = scope.get<Analytics>(),
            trackEventManager = scope.get<LinkEventTracker>(),
        )
}

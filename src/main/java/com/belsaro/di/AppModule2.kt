package com.belsaro.di

import com.belsaro.ui.features.connection.authentication.login.CountryCodeViewModel
import com.belsaro.ui.features.connection.authentication.login.LoginFormViewModel
import com.belsaro.ui.features.connection.authentication.login.LoginViewModel
import com.belsaro.ui.features.connection.authentication.useraction.mfa.MfaViewModel
import com.belsaro.ui.features.connection.authentication.useraction.newpassword.NewPasswordViewModel
import com.belsaro.ui.features.connection.authentication.useraction.selection.SelectionViewModel
import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectViewModel
import com.belsaro.ui.features.connection.connected.LinkItemAlreadySuccessViewModel
import com.belsaro.ui.features.connection.connecting.ConnectingViewModel
import com.belsaro.ui.features.connection.disconnected.DisconnectedViewModel
import com.belsaro.ui.features.connection.error.LinkItemErrorViewModel
import com.belsaro.ui.features.connection.paydistribution.edit.PDViewModel
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionEntireAllocViewModel
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionViewModel
import com.belsaro.ui.features.connection.paydistribution.review.ReviewViewModel
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionViewModel2
import com.belsaro.ui.features.connection.reconnect.LinkItemReconnectViewModel
import com.belsaro.ui.features.connection.success.ConnectionSuccessViewModel
import com.belsaro.ui.features.common.error.ErrorDetailsViewModel
import com.belsaro.ui.features.common.error.ErrorViewModel
import com.belsaro.ui.features.expiredtoken.TokenExpireViewModel
import com.belsaro.ui.features.forms.DocUploadViewModel
import com.belsaro.ui.features.forms.DocumentPreviewViewModel
import com.belsaro.ui.features.forms.FormFilesViewModel
import com.belsaro.ui.features.forms.FormOptionsViewModel
import com.belsaro.ui.features.forms.FormViewModel
import com.belsaro.ui.features.forms.FormViewModel2
import com.belsaro.ui.features.forms.FormViewModel3
import com.belsaro.ui.features.forms.UploadPreviewViewModel
import com.belsaro.ui.features.intro.EmploymentHistoryIntroViewModel
import com.belsaro.ui.features.intro.IntroViewModel
import com.belsaro.ui.features.search.SearchViewModel
import com.belsaro.ui.features.search.custombehavior.CustomBehaviorViewModel2
import com.belsaro.ui.features.search.grouping.GroupingViewModel
import com.belsaro.ui.features.search.linkitemdisabled.LinkItemRedirectViewModel
import com.belsaro.ui.features.search.payrollproviders.PayrollProvidersViewModel
import com.belsaro.ui.features.userprofile.UserProfileViewModel
import com.belsaro.ui.components.bottomsheet.BottomSheetViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Registers each screen's view model with Koin. An instance is created only when a
 * ViewModelStoreOwner asks for one it does not hold yet, and it is reused for that owner until the
 * owner is cleared.
 */
val AppModule2 = module {

    // Every get() resolves by the constructor parameter's type, with no qualifier. Some loaded
    // module must hold one unqualified definition for each type. If one is missing, the error is
    // thrown when this screen is first opened, not at startup.
    viewModel {
        // The definition names the constructor's arguments.
        LoginViewModelDefinition2(this, it)
    }

    viewModel {
        // The definition names the constructor's arguments.
        IntroViewModelDefinition2()(this, it)
    }

    viewModel {
        EmploymentHistoryIntroViewModel(
            appState = get(),
        )
    }

    viewModel {
        SearchViewModel(
            linkItemNavBottomSheetsState = get(),
            searchUseCase = get(),
        )
    }
    viewModel {
        // The definition names the constructor's arguments.
        UserProfileViewModelFactory(this, it)
    }

    viewModel {
        LoginViewModelProvider(this, it)
    }

    viewModel {
        FormOptionsViewModel(
            optionPickerState = get(),
            searchUseCase = get(),
            formUseCase = get(),
        )
    }

    viewModel {
        // The definition names the constructor's arguments.
        FormsViewModelDefinition(this, it)
    }

    // FormViewModel, FormViewModel2 and FormViewModel3 are distinct classes with different use
    // cases, so each needs its own block here.
    viewModel {
        // The definition names the constructor's arguments.
        FormsStateViewModelDefinition(this, it)
    }

    viewModel {
        // The definition names the constructor's arguments.
        FormViewModelFactory(this, it)
    }

    viewModel {
        // The definition names the constructor's arguments.
        FormViewModelProvider(this, it)
    }

    viewModel<PDViewModel>(definition = PayDistributionEditViewModelDefinition())

    viewModel {
        // The definition names the constructor's arguments.
        ErrorViewModelDefinition(this, it)
    }

    viewModel {
        // The definition names the constructor's arguments.
        MfaViewModelDefinition.instance(this, it)
    }

    // This view model and PayDistributionViewModel2 both take progressInterruptionState. Whether
    // they see the same instance depends on how that type is registered, not on this module.
    viewModel {
        PayDistributionEntireAllocViewModel(
            appState = get(),
            progressInterruptionBottomSheetState = get(),
            accountUseCase = get()
        )
    }

    viewModel<PayDistributionViewModel2>(definition = PayDistributionViewModel2Provider)

    viewModel<ReviewViewModel>(definition = PayDistributionReviewProvider)

    viewModel<PayDistributionViewModel>(definition = PayDistributionReviewViewModelFactory2)

    viewModel {
        // The definition names the constructor's arguments.
        ConnectionSuccessViewModelDefinition(this, it)
    }

    viewModel {
        ErrorViewModel(
            belsaroApi = get(),
            linkErrorState = get(),
            appState = get(),
            screenEventManager = get()
        )
    }

    viewModel {
        ErrorDetailsViewModel(
            appState = get(),
            screenEventManager = get()
        )
    }

    viewModel {
        // The definition names the constructor's arguments.
        ExpiredTokenViewModelFactory(this, it)
    }

    viewModel {
        // The definition names the constructor's arguments.
        PayrollProvidersViewModelProvider(this, it)
    }

    viewModel {
        // The definition names the constructor's arguments.
        LinkItemDisabledViewModelDefinition()(this, it)
    }

    viewModel {
        // The definition names the constructor's arguments.
        CustomBehaviorViewModelDefinition(this, it)
    }

    viewModel {
        // The definition names the constructor's arguments.
        ConnectingViewModelDefinition.instance(this, it)
    }

    viewModel {
        LinkItemAlreadySuccessViewModel(
            appState = get(),
            revokeAccessViewModel = get(),
            searchIssueViewModel = get(),
            analyticsTracker = get(),
            connectionEventTracker = get(),
            accountUseCase = get(),
        )
    }

    viewModel {
        // The definition names the constructor's arguments.
        DisconnectedViewModelFactory(this, it)
    }

    viewModel {
        // The definition names the constructor's arguments.
        LoginFormViewModelProvider(this, it)
    }

    viewModel {
        LoginViewModelDefinition(this, it)
    }

    viewModel {
        // The definition names the constructor's arguments.
        SelectionViewModelDefinition(this, it)
    }

    viewModel {
        // The definition names the constructor's arguments.
        NewPasswordViewModelDefinition.instance(this, it)
    }

    viewModel { AuthMethodSelectViewModelFactory(this, it) }

    viewModel {
        // The definition names the constructor's arguments.
        ReconnectViewModelProvider(this, it)
    }

    viewModel {
        // The definition names the constructor's arguments.
        GroupingViewModelProvider(this, it)
    }

    viewModel {
        // The definition names the constructor's arguments.
        FormViewModelDefinition()(this, it)
    }

    viewModel {
        // The definition names the constructor's arguments.
        FormsViewModelDefinition2(this, it)
    }

    // Content of the generic action sheet (ModalBottomSheet), shared through the activity.
    viewModel { BottomSheetViewModel() }
}

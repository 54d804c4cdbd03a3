package com.belsaro.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration
import com.belsaro.ui.features.intro.IntroViewModel
import com.belsaro.ui.features.search.SearchViewModel
import com.belsaro.ui.features.search.custombehavior.CustomBehaviorViewModel2
import com.belsaro.ui.features.search.linkitemdisabled.LinkItemRedirectViewModel
import com.belsaro.ui.features.connection.paydistribution.edit.PDViewModel
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionEntireAllocViewModel
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionViewModel
import com.belsaro.ui.features.connection.paydistribution.review.PayDistributionViewModel2
import com.belsaro.ui.features.connection.paydistribution.review.ReviewViewModel

/**
 * The app-wide singles and factories (network, analytics, error reporting, session state, use
 * cases, sheet states) are AppModule's. The LinkSession itself is declared into the container by
 * BelsaroLink.start.
 */
internal val CoreModuleDeclaration: ModuleDeclaration = AppModule

/**
 * The view models that AppModule2 registers, until AppModule2 itself is in the build.
 */
internal val DataModuleDeclaration: ModuleDeclaration = {
    viewModel<IntroViewModel>(definition = IntroViewModelDefinition2())
    viewModel<SearchViewModel> { SearchViewModel(linkItemNavBottomSheetsState = get(), searchUseCase = get()) }
    viewModel<CustomBehaviorViewModel2>(definition = CustomBehaviorViewModelDefinition)
    viewModel<LinkItemRedirectViewModel>(definition = LinkItemDisabledViewModelDefinition())
    // pay distribution (as AppModule2 has them)
    viewModel<PDViewModel>(definition = PayDistributionEditViewModelDefinition())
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
}

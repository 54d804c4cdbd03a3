package com.belsaro.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration
import com.belsaro.ui.features.forms.FormOptionsViewModel
import com.belsaro.ui.features.forms.FormViewModel
import com.belsaro.ui.features.forms.FormViewModel3
import com.belsaro.ui.features.intro.IntroViewModel
import com.belsaro.ui.features.search.SearchViewModel
import com.belsaro.ui.features.search.custombehavior.CustomBehaviorViewModel2
import com.belsaro.ui.features.search.linkitemdisabled.LinkItemRedirectViewModel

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
    viewModel<FormViewModel3>(definition = FormsViewModelDefinition2)
    viewModel<FormViewModel>(definition = FormViewModelDefinition())
    viewModel<FormOptionsViewModel> { FormOptionsViewModel(optionPickerState = get(), searchUseCase = get(), formUseCase = get()) }
}

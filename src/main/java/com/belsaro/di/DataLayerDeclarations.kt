package com.belsaro.di

import com.belsaro.analytics.Analytics
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.UiEventsDispatcher
import com.belsaro.common.sentry.DeviceInfo
import com.belsaro.common.sentry.ExceptionHandler
import com.belsaro.data.internal.SharedPrefsUtil
import com.belsaro.data.network.ClientHeaders
import com.belsaro.data.network.LinkClient
import com.belsaro.data.network.NetworkConfig
import com.belsaro.data.network.services.LinkService
import com.belsaro.navigation.NavigationDispatcher
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.LinkErrorHolder
import com.belsaro.ui.global.usecases.AccountUseCase
import com.belsaro.ui.global.usecases.FormFileUploadUseCase
import com.belsaro.ui.utils.FileNameGenerator
import com.belsaro.ui.global.usecases.FormSessionUseCase
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration
import com.belsaro.ui.features.common.LinkItemBottomSheetsState
import com.belsaro.ui.features.common.LinkItemRedirectState
import com.belsaro.ui.features.common.LinkItemUnsupportedBottomSheetState
import com.belsaro.ui.features.common.OptionPickerState
import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectState
import com.belsaro.ui.features.intro.IntroViewModel
import com.belsaro.ui.features.search.SearchIssueViewModel
import com.belsaro.ui.features.search.SearchViewModel
import com.belsaro.ui.features.search.custombehavior.BehaviorInfoSheet
import com.belsaro.ui.features.search.custombehavior.CustomBehaviorViewModel
import com.belsaro.ui.features.search.custombehavior.CustomBehaviorViewModel2
import com.belsaro.ui.features.search.linkitemdisabled.LinkItemRedirectViewModel
import com.belsaro.ui.global.ConnectionInteractor
import com.belsaro.ui.global.usecases.SearchUseCase
import com.belsaro.ui.utils.CustomTabsLauncher

/**
 * The network, analytics and error-reporting singles that the data layer builds on. The
 * LinkSession itself is declared into the container by BelsaroLink.start.
 */
internal val CoreModuleDeclaration: ModuleDeclaration = {
    single<NetworkConfig>(definition = NetworkClientDefinition)
    single<ClientHeaders>(definition = NetworkClientSingletonDefinition)
    single<OkHttpClient>(definition = HttpClientFactory)
    single<LinkService>(definition = NetworkClientProvider)
    single<LinkClient>(definition = NetworkSingleDefinition.instance)
    single<Analytics>(definition = AnalyticsClientFactory)
    single<UiEventsDispatcher>(definition = AnalyticsDefinition)
    single<ConnectionEventTracker>(definition = AnalyticsTrackerProvider)
    single<LinkEventTracker>(definition = AnalyticsReporterProvider)
    single<DeviceInfo>(definition = SentryClientProvider)
    single<SharedPrefsUtil>(definition = BelsaroIdStoreDefinition)
    single<ExceptionHandler>(definition = SentryClientDefinition)
    single<NavigationDispatcher>(definition = NavigationDispatcherDefinition)
}

/**
 * The session state and the use cases over the repositories (the repositories are in
 * DataRepositoryModule).
 */
internal val DataModuleDeclaration: ModuleDeclaration = {
    single<AppState>(definition = AppStateDefinition)
    single<AccountUseCase>(definition = LinkAccountUseCaseFactory)
    single<LinkErrorHolder>(definition = GlobalSingletonFactory)
    single<FormSessionUseCase>(definition = UseCaseSingleDefinition())
    single<FormFileUploadUseCase>(definition = ConnectionUseCaseDefinition.instance)
    factory<FileNameGenerator>(definition = ContextUtilsDefinition())

    // Intro, search and the link-item sheets (the entries AppModule/AppModule2 hold for them, on
    // the definitions that build the classes with their declared parameters).
    single<ConnectionInteractor>(definition = GlobalStateDefinition.instance)
    single<SearchUseCase>(definition = PayrollUseCaseProvider)
    single<OptionPickerState>(definition = UiEventBusFactory)
    factory<CustomTabsLauncher>(definition = ResourceHelperProvider)
    factory<LinkItemUnsupportedBottomSheetState>(definition = CommonActionHandlerFactory)
    factory<LinkItemRedirectState>(definition = CustomerListViewModelProvider)
    factory<BehaviorInfoSheet>(definition = CustomBehaviorProvider)
    factory<CustomBehaviorViewModel>(definition = CustomBehaviorFactory())
    factory<SearchIssueViewModel>(definition = SearchFactoryDefinition)
    factory<AuthMethodSelectState>(definition = AuthMethodSelectFactory)
    factory<LinkItemBottomSheetsState>(definition = SearchFactoryDefinition2.instance)
    viewModel<IntroViewModel>(definition = IntroViewModelDefinition2())
    viewModel<SearchViewModel> { SearchViewModel(linkItemNavBottomSheetsState = get(), searchUseCase = get()) }
    viewModel<CustomBehaviorViewModel2>(definition = CustomBehaviorViewModelDefinition)
    viewModel<LinkItemRedirectViewModel>(definition = LinkItemDisabledViewModelDefinition())
}

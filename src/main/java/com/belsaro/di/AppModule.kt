/*
 * Registers, in Koin, which definition builds each app-wide type, keeping shared instances apart
 * from per-request ones. Calling invoke with a Koin Module does all the registration: 22 types are
 * bound with single and 30 with factory. Each type is bound only once, so every get<T>() has one
 * definition to resolve. Registering only stores the definitions; none runs until an instance is
 * requested. So the order of these calls does not have to follow how the types depend on each
 * other.
 */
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
import com.belsaro.ui.components.animatedsearch.SearchState
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import com.belsaro.ui.components.bottomsheet.revokeaccess.RevokeAccessViewModel
import com.belsaro.ui.features.common.LinkItemBottomSheetsState
import com.belsaro.ui.features.common.LinkItemDependencies
import com.belsaro.ui.features.common.LinkItemRedirectState
import com.belsaro.ui.features.common.LinkItemUnsupportedBottomSheetState
import com.belsaro.ui.features.common.OptionPickerState
import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectState
import com.belsaro.ui.features.connection.authentication.login.LoginFormStore
import com.belsaro.ui.features.connection.authentication.login.bottomsheets.aboutargyle.AboutSheetState
import com.belsaro.ui.features.connection.authentication.login.bottomsheets.loginhelp.LoginHelpState
import com.belsaro.ui.features.connection.paydistribution.edit.AllocationTypeSelectionStore
import com.belsaro.ui.features.connection.paydistribution.edit.DdsAllocationSheetState
import com.belsaro.ui.features.connection.paydistribution.edit.DdsCardRemovalSheetState
import com.belsaro.ui.features.connection.paydistribution.edit.PaySheetStateHolder
import com.belsaro.ui.features.forms.AttachmentState
import com.belsaro.ui.features.forms.DocUploadBottomSheet
import com.belsaro.ui.features.forms.DocUploadCancelBottomSheet
import com.belsaro.ui.features.forms.FormBottomSheet
import com.belsaro.ui.features.forms.FormBottomSheetScreen
import com.belsaro.ui.features.forms.FormBottomSheetTracked
import com.belsaro.ui.features.forms.FormBottomSheetViewModel
import com.belsaro.ui.features.search.SearchIssueViewModel
import com.belsaro.ui.features.search.custombehavior.BehaviorInfoSheet
import com.belsaro.ui.features.search.custombehavior.CustomBehaviorViewModel
import com.belsaro.ui.features.search.payrollproviders.UnsupportedProviderBottomSheetState
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.ConnectionInteractor
import com.belsaro.ui.global.LinkErrorHolder
import com.belsaro.ui.global.usecases.AccountUseCase
import com.belsaro.ui.global.usecases.FormFileUploadUseCase
import com.belsaro.ui.global.usecases.FormSessionUseCase
import com.belsaro.ui.global.usecases.SearchUseCase
import com.belsaro.ui.utils.ConsentLinkBuilder
import com.belsaro.ui.utils.ContextHolder
import com.belsaro.ui.utils.CustomTabsLauncher
import com.belsaro.ui.utils.FileNameGenerator
import com.belsaro.ui.utils.SmsRetrieverController
import okhttp3.OkHttpClient
import org.koin.core.module.Module

/**
 * Registers the app-wide Koin singletons and factories on the given module.
 */
internal object AppModule : (Module) -> Unit {

    /**
     * Because AppModule is itself a (Module) -> Unit, it can be passed wherever a function over a
     * Module is expected. Invoking it adds every binding to the module it receives. Each call
     * declares the same types again, so it should be applied once per module.
     */
    override fun invoke(module: Module) {
        // Singletons
        module.single<AppState>(definition = AppStateDefinition)

        // The explicit type argument sets the binding key. get<AttachmentState>() finds this entry
        // whatever concrete class FormsHelperProvider returns, as long as it is an
        // AttachmentState.
        module.single<AttachmentState>(definition = FormsHelperProvider)

        // Here the definition is read from an instance property rather than passed as the object
        // itself. Either way, Koin stores one function and calls it the first time a LinkClient is
        // requested.
        module.single<LinkClient>(definition = NetworkSingleDefinition.instance)

        module.single<UiEventsDispatcher>(definition = AnalyticsDefinition)

        module.single<Analytics>(definition = AnalyticsClientFactory)

        module.single<ConnectionEventTracker>(definition = AnalyticsTrackerProvider)

        module.single<LinkEventTracker>(definition = AnalyticsReporterProvider)

        module.single<ClientHeaders>(definition = NetworkClientSingletonDefinition)

        module.single<NetworkConfig>(definition = NetworkClientDefinition)

        // As a single, every consumer receives the same OkHttpClient, so the connection pool and
        // dispatcher it holds are shared app-wide rather than rebuilt per request.
        module.single<OkHttpClient>(definition = HttpClientFactory)

        module.single<LinkService>(definition = NetworkClientProvider)

        module.single<DeviceInfo>(definition = SentryClientProvider)

        module.single<SharedPrefsUtil>(definition = BelsaroIdStoreDefinition)

        module.single<ExceptionHandler>(definition = SentryClientDefinition)

        // The ConnectionInteractor is kept for the container's lifetime. Any state it holds is
        // therefore seen by every screen that injects it, until the Koin container is closed.
        module.single<ConnectionInteractor>(definition = GlobalStateDefinition.instance)

        module.single<OptionPickerState>(definition = UiEventBusFactory)

        module.single<AccountUseCase>(definition = LinkAccountUseCaseFactory)

        module.single<SearchUseCase>(definition = PayrollUseCaseProvider)

        // UseCaseSingleDefinition() is constructed once, when invoke runs. Koin then calls that
        // one definition at most once, because the binding is a single.
        module.single<FormSessionUseCase>(definition = UseCaseSingleDefinition())

        module.single<FormFileUploadUseCase>(definition = ConnectionUseCaseDefinition.instance)

        module.single<LinkErrorHolder>(definition = GlobalSingletonFactory)

        // A single NavigationDispatcher means every class that injects it sends to and observes
        // the same dispatcher instance.
        module.single<NavigationDispatcher>(definition = NavigationDispatcherDefinition)

        // Factories
        module.factory<LinkItemDependencies>(definition = ProgressTrackerFactory)

        // From here on, factory bindings give every get<T>() a fresh instance. Nothing is cached,
        // so state in one bottom sheet or view model does not carry over to the next screen that
        // requests the same type.
        module.factory<CustomTabsLauncher>(definition = ResourceHelperProvider)

        // The ContextUtilsDefinition object is created once at registration but invoked on every
        // request. For example, three injections of FileNameGenerator run it three times and yield
        // three separate generators.
        module.factory<FileNameGenerator>(definition = ContextUtilsDefinition())

        module.factory<ConsentLinkBuilder>(definition = AnalyticsHelperDefinition)

        module.factory<ProgressInterruptionState>(definition = ProgressInterruptionFactoryDefinition)

        // The definition comes from an instance property, like the LinkClient binding, but here it
        // is invoked anew for every DocUploadCancelBottomSheet request.
        module.factory<DocUploadCancelBottomSheet>(definition = FormsFactoryDefinition2.instance)

        module.factory<DocUploadBottomSheet>(definition = FormValidatorFactory)

        module.factory<FormBottomSheetScreen>(definition = FormBottomSheetScreenProvider)

        module.factory<FormBottomSheetTracked>(definition = FormFactory())

        module.factory<FormBottomSheet>(definition = FormsFactoryDefinition)

        // Koin does not cache factory-built objects. The caller that receives a
        // FormBottomSheetViewModel owns its lifetime, and a second request never returns the same
        // object.
        module.factory<FormBottomSheetViewModel>(definition = FormsDefinition)

        module.factory<PaySheetStateHolder>(definition = PayDistributionEditFactoryDefinition)

        module.factory<DdsAllocationSheetState>(definition = PayDistributionEditFactory)

        module.factory<AllocationTypeSelectionStore>(definition = PayDistributionEditStoreFactory)

        module.factory<DdsCardRemovalSheetState>(definition = PayDistributionEditProvider)

        // RevokeAccessFactory() is built once here, and Koin calls that same definition for every
        // RevokeAccessViewModel it creates.
        module.factory<RevokeAccessViewModel>(definition = RevokeAccessFactory())

        module.factory<LoginHelpState>(definition = LoginHelpDefinition)

        module.factory<AboutSheetState>(definition = AboutBelsaroFactoryDefinition)

        module.factory<LinkItemUnsupportedBottomSheetState>(definition = CommonActionHandlerFactory)

        module.factory<LinkItemRedirectState>(definition = CustomerListViewModelProvider)

        module.factory<BehaviorInfoSheet>(definition = CustomBehaviorProvider)

        // This follows the same pattern as RevokeAccessFactory: the CustomBehaviorFactory object
        // is constructed once, while each request produces a new CustomBehaviorViewModel.
        module.factory<CustomBehaviorViewModel>(definition = CustomBehaviorFactory())

        module.factory<SearchIssueViewModel>(definition = SearchFactoryDefinition)

        module.factory<LinkItemBottomSheetsState>(definition = SearchFactoryDefinition2.instance)

        module.factory<AuthMethodSelectState>(definition = AuthMethodSelectFactory)

        module.factory<UnsupportedProviderBottomSheetState>(definition = PayrollProvidersViewModelFactory)

        // As a factory, each injection point gets its own SmsRetrieverController rather than
        // sharing one controller.
        module.factory<SmsRetrieverController>(definition = DeviceInfoProvider)

        module.factory<LoginFormStore>(definition = LoginFactory)

        module.factory<SearchState>(definition = AnimatedSearchFactoryDefinition)

        // This is the last binding. A ContextHolder requested twice yields two distinct holders,
        // since nothing here reuses a factory-built instance.
        module.factory<ContextHolder>(definition = UtilsFactory)
    }
}

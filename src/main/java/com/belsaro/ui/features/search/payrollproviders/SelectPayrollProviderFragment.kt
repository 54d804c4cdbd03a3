/*
 * Shows a searchable list of payroll providers, assembled from a header, a provider list and a
 * footer joined in one ConcatAdapter. LiveData from the fragment-scoped ProvidersViewModel drives
 * each adapter, and each text edit in the search field is pushed back to that model along with a
 * length-based SearchState. The search config, read from the fragment arguments, decides the
 * header title, the logo and the back-button behaviour. It also picks which of two paths the
 * "provider not found" action takes: a built route, or the shared forms flow. onViewCreated must
 * assign the RecyclerView before setupSearch runs, because setupSearch adds a decoration to it.
 */
package com.belsaro.ui.features.search.payrollproviders

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.analytics.AnalyticsEventTracker
import com.belsaro.analytics.AnalyticsRepository
import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.analytics.events.AnalyticsAction
import com.belsaro.analytics.events.AnalyticsEvent
import com.belsaro.databinding.ArgFragmentSelectPayrollProviderBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.AppConfig
import com.belsaro.DrawableIds
import com.belsaro.ViewIds
import com.belsaro.LayoutIds
import com.belsaro.ui.NavigationHelper
import com.belsaro.ui.components.BelsaroEditText
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.forms.FormViewModel
import com.belsaro.ui.features.search.CustomBehaviorViewModel
import com.belsaro.ui.features.search.payrollproviders.ProvidersViewModel.HeaderState
import com.belsaro.ui.features.search.payrollproviders.ProvidersViewModel.LogoState
import com.belsaro.ui.features.search.payrollproviders.model.SearchState
import com.belsaro.ui.features.search.payrollproviders.model.PayrollProviderHeaderAdapter
import com.belsaro.ui.global.GlobalState
import com.belsaro.ui.global.RouteBuilder
import com.belsaro.ui.global.RouteBuilderDelegate
import com.belsaro.ui.global.FragmentArgumentDelegates
import com.belsaro.ui.global.models.UiText
import com.belsaro.ui.model.CompanyInfo
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.BackButtonAction
import com.belsaro.ui.utils.DialogUtils
import com.belsaro.ui.utils.FragmentBindingFactory
import com.belsaro.ui.utils.ItemSpacingDecoration
import com.belsaro.ui.features.search.model.ProviderSearchConfig
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * Fragment for selecting a payroll provider.
 * Implements BackButtonHandlingFragment to handle back button clicks.
 */
internal class SelectPayrollProviderFragment :
    BaseFragment(LayoutIds.arg_fragment_select_payroll_provider),
    BelsaroComponent,
    BackButtonHandlingFragment {

    /**
     * Bound through FragmentBindingFactory with the generated bind function, so setup code reads
     * views from it instead of calling findViewById.
     */
    private val binding: ArgFragmentSelectPayrollProviderBinding by FragmentBindingFactory.create(this, ArgFragmentSelectPayrollProviderBinding::bind)

    /**
     * These lateinit fields are assigned only in onViewCreated and setupSearch; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var payrollProviderAdapter: PayrollProviderAdapter
    private lateinit var payrollProviderHeaderAdapter: PayrollProviderHeaderAdapter
    private lateinit var payrollProviderFooterAdapter: PayrollProviderFooterAdapter
    private lateinit var payrollProvidersRecyclerView: RecyclerView
    private lateinit var searchEditText: BelsaroEditText

    /**
     * This model is scoped to this fragment, while the two models below are scoped to the activity
     * and shared with other screens in it.
     */
    private val viewModel: ProvidersViewModel by viewModel()

    private val searchViewModel: CustomBehaviorViewModel by activityViewModel()

    private val formsViewModel: FormViewModel by activityViewModel()

    private val analyticsBus: AnalyticsTracker by inject()
    private val eventTracker: AnalyticsEventTracker by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    private val session: AppConfig by inject()
    private val globalState: GlobalState by inject()

    private val titleProvider by FragmentArgumentDelegates.argument(this, ViewIds.payroll_provider_title)

    /**
     * On API 33 and higher the typed getSerializable is used; older versions use the deprecated
     * untyped call with a safe cast. In both cases a missing or wrongly typed value throws
     * IllegalStateException on first access, which happens in setupNavigationBar during
     * onViewCreated.
     */
    private val config by lazy {
        val serializable =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable("SelectPayrollProviderConfig", ProviderSearchConfig::class.java)
                    ?: throw IllegalStateException("Required value was null.")
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getSerializable("SelectPayrollProviderConfig") as? ProviderSearchConfig
                    ?: throw IllegalStateException("Required value was null.")
            }
        serializable
    }

    private val backButtonAction: BackButtonAction by lazy {
        // When not embedded, back navigates back; when embedded, it becomes a close action.
        if (!session.isEmbedded) BackButtonAction.BACK else BackButtonAction.CLOSE
    }

    private val routeBuilder: RouteBuilder by RouteBuilderDelegate.create(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupNavigationBar()
        // The header and footer both open the not-found flow, and the footer also triggers the
        // same back handling as the nav bar.
        payrollProviderHeaderAdapter = PayrollProviderHeaderAdapter { navigateToProviderNotFound() }
        payrollProviderAdapter = PayrollProviderAdapter { provider -> viewModel.onProviderSelected(provider) }
        payrollProviderFooterAdapter = PayrollProviderFooterAdapter({ navigateToProviderNotFound() }, ::onBackClick)
        val concatAdapter = ConcatAdapter(payrollProviderHeaderAdapter, payrollProviderAdapter, payrollProviderFooterAdapter)

        payrollProvidersRecyclerView = binding.payrollProvidersRecyclerView
        payrollProvidersRecyclerView.adapter = concatAdapter
        setupSearch()

        // Registering these observers before the header and logo values are set below means the
        // new logo state reaches the header adapter at once.
        viewModel.providers.observe(viewLifecycleOwner) { payrollProviderAdapter.submitList(it) }
        viewModel.loadingState.observe(viewLifecycleOwner) { payrollProviderFooterAdapter.setLoading(it) }
        viewModel.logoState.observe(viewLifecycleOwner) { payrollProviderHeaderAdapter.setLogo(it) }
        viewModel.errorState.observe(viewLifecycleOwner) { payrollProviderFooterAdapter.setError(it) }
        viewModel.navigationEvents.observe(viewLifecycleOwner) { NavigationHelper.navigateTo(findNavController(), it, null) }
        analyticsBus.tracker.track(AnalyticsEvent.PAYROLL_PROVIDERS, emptyMap())

        // This captures the binding once, so the observer clears the same field that existed when
        // the view was created.
        val currentBinding = binding
        viewModel.searchClearState.observe(viewLifecycleOwner) {
            if (it) currentBinding.searchProvidersEditText.text?.clear()
        }

        // Header title falls back to the provider title from the auth response
        val headerTitle = config.companyInfo?.name
            ?: viewModel.session.authResponses?.getProvider()?.getHeaderTitle()
            ?: ""
        // The title is the config company name if present, otherwise the auth provider's header
        // title, otherwise an empty string.
        viewModel.headerState.value = HeaderState(headerTitle, config.isHeaderVisible)
        viewModel.logoState.value = LogoState(
            if (config.isProviderSelected) DrawableIds.provider_selected_logo else DrawableIds.provider_default_logo,
            UiText.Plain(viewModel.session.authResponses?.getProvider()?.getMessage() ?: "")
        )

        // isReady is set before loadProviders starts. The coroutine runs in the activity-scoped
        // model's viewModelScope, so it is not cancelled when this fragment's view is destroyed.
        with (searchViewModel) {
            isReady = true
            viewModelScope.launch {
                loadProviders()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        when (backButtonAction) {
            BackButtonAction.BACK -> findNavController().S()
            BackButtonAction.CLOSE -> DialogUtils.show(this, "x")
            else -> {}
        }
        // Returns true on every path, so the back press counts as handled here.
        return true
    }

    private fun setupSearch() {
        searchEditText = binding.searchProvidersEditText
        val clearButton = binding.clearSearchImageButton

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only for non-blank text, so whitespace-only input keeps
                // it hidden.
                clearButton.visibility = if (s.isNullOrBlank()) View.GONE else View.VISIBLE
                viewModel.onSearchTextChanged(s.toString())
                // With the default minimum of 4, "abcd" gives SearchState(false, false), "abc"
                // gives SearchState(true, false) and "" gives SearchState(true, true). A minLength
                // from globalState.searchRules overrides the 4.
                s?.let {
                    val searchState = globalState.searchRules.value
                    val minLength = searchState?.searchSettings?.minLength ?: 4
                    if (it.toString().length >= minLength) {
                        viewModel.searchFieldState.value = SearchState(false, false)
                    } else if (it.isNotEmpty()) {
                        viewModel.searchFieldState.value = SearchState(true, false)
                    } else if (it.isEmpty()) {
                        viewModel.searchFieldState.value = SearchState(true, true)
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        payrollProvidersRecyclerView.k(ItemSpacingDecoration(view, searchEditText))
        // Clearing the text re-runs afterTextChanged with an empty value, which hides the button
        // and sets SearchState(true, true).
        clearButton.setOnClickListener(::clearSearch)
    }

    private fun navigateToProviderNotFound() {
        // Both branches record the same analytics action. When a provider is selected, a
        // CompanyInfo is built only if the config has companyInfo, and null is passed to the route
        // otherwise. When no provider is selected, the shared forms model is started before
        // navigating to the forms screen.
        if (config.isProviderSelected) {
            eventTracker.events.trackAction(AnalyticsAction.PAYROLL_PROVIDER_NOT_FOUND_CTA_CLICKED, emptyMap())
            val companyInfo = config.companyInfo?.let { CompanyInfo(session.getCompanyId(), config.companyName) }
            NavigationHelper.navigateTo(findNavController(), routeBuilder.route(companyInfo), null)
        } else {
            eventTracker.events.trackAction(AnalyticsAction.PAYROLL_PROVIDER_NOT_FOUND_CTA_CLICKED, emptyMap())
            // Empty string when the auth responses, provider settings or search name are missing.
            val authResponse = session.authResponses?.getProviderSettings()?.getSearch()?.getName() ?: ""
            formsViewModel.startProviderNotFound(false, authResponse, config.companyName, null)
            NavigationHelper.navigateToId(findNavController(), ViewIds.forms_fragment, null)
        }
    }

    private fun clearSearch(view: View) {
        searchEditText.text?.clear()
    }

    private fun setupNavigationBar() {
        val navBar = binding.navBar

        // The company logo is made visible only when the config carries companyInfo; otherwise the
        // view keeps its layout visibility.
        config.companyInfo?.let {
            navBar.navBarLinkItemLogoView.visibility = View.VISIBLE
            navBar.navBarLinkItemLogoView.setCompany(it)
        }

        navBar.setBackAction(backButtonAction) { onBackClick(it) }
    }

    /**
     * Back clicks from the nav bar and the footer go through the activity's back dispatcher; if no
     * activity is found, the safe calls skip the call.
     */
    private fun onBackClick(view: View) {
        findComponentActivity()?.onBackPressedDispatcher?.f()
    }
}

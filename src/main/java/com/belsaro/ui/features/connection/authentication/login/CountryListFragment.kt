/*
 * Shows the country codes from the view model in a searchable single-column list. onViewCreated
 * first copies the codes into a new adapter. It then attaches a search watcher and a clear button
 * to the search field, wires the back button and sets up the recycler view. isFirstLoad is set to
 * true in onViewCreated, and the framework clears it later in onViewStateRestored. Back handling
 * in isEnabled pops this screen from the navigation back stack.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.belsaro.R
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.common.extensions.bindClearButton
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.databinding.ArgFragmentCountryListBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.search.SearchDefaults
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.ScrollShadowController
import com.belsaro.ui.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

@SuppressLint("NotifyDataSetChanged")
internal class CountryListFragment : BaseFragment(), BackButtonHandlingFragment, BelsaroComponent {

    /**
     * Created fresh in each onViewCreated, so reading it before the first view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var countryListAdapter: CountryListAdapter
    val viewModel: CountryCodeViewModel by viewModel()
    private val binding by viewBinding(CountryListBindFunction)

    private val analytics: LinkEventTracker by inject()

    /**
     * Public because the search watcher built in onViewCreated receives this fragment and can
     * reach the flag through it.
     */
    var isFirstLoad = true

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        view?.hideKeyboard()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A query restored into the search field has been cleared by now; what the user types next filters.
        isFirstLoad = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.arg_fragment_country_list, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setElevation(view, 2f)

        view.hideKeyboard()

        // Reset for every new view, because a fragment kept on the back stack may still hold false
        // from the previous view's onViewStateRestored.
        isFirstLoad = true

        countryListAdapter = CountryListAdapter(CountrySelectedHandler(this))
        val countries = viewModel.countryCodes
        // Clearing before addAll makes the adapter hold exactly the view model's codes, in the
        // same order, with no leftover entries.
        countryListAdapter.countries.clear()
        countryListAdapter.countries.addAll(countries)

        binding.searchEditText.addTextChangedListener(
            CountryListSearchWatcher(this, binding)
        )
        binding.searchEditText.bindClearButton(
            SearchDefaults.DEFAULT(binding.navigationBar, binding.countryRecyclerView),
            TrackSearchClearedReference(analytics)
        )

        bindBackButton()

        binding.countryRecyclerView.apply {
            // A span count of 1, vertical and not reversed, makes the grid behave as a plain
            // top-to-bottom list.
            layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
            adapter = countryListAdapter
            // The class-level SuppressLint covers this full-list refresh.
            countryListAdapter.notifyDataSetChanged()
            ScrollShadowController(this, binding.searchContainer)
        }
    }

    /**
     * Pops the back stack itself as a side effect and always returns true.
     */
    override fun isEnabled(): Boolean {
        findNavController().popBackStack()
        return true
    }

    fun bindBackButton() {
        binding.navigationBar.setBackButtonClickListener(::onBackClicked)
    }
}

/*
 * Option picker screen. Each time its view is created, it loads options, title and the open flag
 * from the injected OptionPickerState into a fresh ListItemAdapter. It wires the search text to
 * OptionPickerTextWatcher and the clear button, and shows the list in one column. Selections go to
 * OptionPickerSelectionHandler, back clicks go through the activity's dispatcher, and validity
 * follows the root check in BaseFragment.
 */
package com.belsaro.ui.features.common

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.R
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.common.extensions.bindClearButton
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.databinding.ArgFragmentOptionPickerBinding
import com.belsaro.di.KoinAware
import com.belsaro.ui.features.search.SearchDefaults
import com.belsaro.ui.utils.ScrollShadowController
import com.belsaro.ui.utils.Validatable
import com.belsaro.ui.utils.viewBinding
import org.koin.android.ext.android.inject

internal class OptionPickerFragment :
    BaseFragment(R.layout.arg_fragment_option_picker), Validatable, KoinAware {

    private val binding by viewBinding(ArgFragmentOptionPickerBinding::bind)

    @JvmField
    var adapter: ListItemAdapter? = null

    /**
     * Options, subtitle and the open flag come from the injected OptionPickerState, not from
     * fragment arguments.
     */
    val args: OptionPickerState by inject()
    private val analyticsLazy: LinkEventTracker by inject()

    @JvmField
    var initialized = true

    private fun onBackClicked(
        @Suppress("UNUSED_PARAMETER") it: View,
    ) = requireActivity().onBackPressedDispatcher.onBackPressed()

    private fun bindBackButton() {
        binding.navigationBar.setBackButtonClickListener(::onBackClicked)
    }

    override fun isValid(): Boolean =
        closeSdkOnBackIfRoot()

    /**
     * Every call pops the navigation back stack as a side effect, then reports true.
     */
    override fun isEnabled(): Boolean {
        findNavController().popBackStack()
        return true
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is also hidden in onViewCreated; this repeats it whenever the screen
        // resumes.
        view?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setElevation takes pixels, so this is 2 px regardless of screen density.
        ViewCompat.setElevation(view, 2f)

        view.hideKeyboard()

        initialized = true

        val isOpen = args.isOptionPickerOpen
        val handler = OptionPickerSelectionHandler(this)
        // The open flag becomes the adapter's animate flag, which it forwards to each
        // BitmapLoadTarget.
        adapter = ListItemAdapter(handler, isOpen)

        binding.navigationBar.title = args.subtitle

        adapter?.let { adapter ->
            adapter.items.clear()
            adapter.items.addAll(args.options)
        }

        adapter?.notifyDataSetChanged()

        val searchEditText = binding.searchEditText

        searchEditText.addTextChangedListener(
            OptionPickerTextWatcher(
                this,
                binding,
            ))

        searchEditText.bindClearButton(
            binding.run {
                SearchDefaults.DEFAULT(navigationBar, screenView)
            },
            SearchClearedTrackerFunction(analyticsLazy),
        )

        bindBackButton()

        val recycler = binding.list
        val context = recycler.context

        // A span count of 1 makes the grid behave as a single vertical column.
        recycler.layoutManager = GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
        recycler.adapter = adapter
        recycler.adapter?.notifyDataSetChanged()

        ScrollShadowController(binding.list, binding.shadowLine)
    }
}

/*
 * Drives the search results screen: the binding, view model, use case, tracker and callbacks are
 * injected into lateinit properties, and bind wires them together. bind connects use-case LiveData
 * to observers, attaches input, hint and list listeners plus a one-shot keyboard layout listener,
 * then applies the current search mode and starts a coroutine in the view model's scope. Layout
 * happens in two steps: updateLayout measures header positions into a SearchLayoutState once the
 * root is laid out, and updateSuggestionsLayout applies that state to the grid. Category selection
 * keeps categoryButtons and selectedCategoryIndex in step and forwards the chosen filter to the
 * use case.
 */
package com.belsaro.ui.features.search

import android.animation.AnimatorSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belsaro.R
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.data.AnalyticsListItem
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.common.extensions.dpToPx
import com.belsaro.common.extensions.getScreenLocation
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.common.extensions.resolveText
import com.belsaro.common.extensions.showWithZeroAlpha
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.belsaro.ui.features.search.model.CategoryAndSuggestions
import com.belsaro.ui.features.search.model.SearchCategory
import com.belsaro.ui.global.usecases.SearchUseCase
import com.belsaro.ui.utils.animateAlpha
import com.belsaro.databinding.SearchResultsBinding

internal class SearchViewController {
    /**
     * binding, viewModel and searchUseCase are read inside bind, so they must be assigned before
     * it runs, or the first access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchResultsBinding
    lateinit var viewModel: SearchViewModel
    lateinit var searchUseCase: SearchUseCase
    lateinit var trackEventManager: LinkEventTracker
    lateinit var onItemClick: (AccountItem) -> Unit

    /**
     * Index into categoryButtons of the highlighted category; because it starts at 0, the button
     * created for index 0 is built already SELECTED.
     */
    private var selectedCategoryIndex = 0
    /**
     * Stays EMPTY until updateLayout replaces it with measured values, unless the state is already
     * marked precalculated.
     */
    var layoutState = SearchLayoutState.EMPTY
    lateinit var suggestionsAdapter: SearchAdapter
    lateinit var closeSdk: () -> Unit
    lateinit var performSearch: (String) -> Unit
    val searchState = SearchStateController()
    /**
     * Expected to hold one button per category index, because onCategoryClick indexes it with both
     * the old and the new index; a shorter list throws IndexOutOfBoundsException.
     */
    val categoryButtons = mutableListOf<StateToggleLayout>()

    fun bind(owner: LifecycleOwner) {
        // searchState receives the binding and the owner's lifecycle scope here, before applyMode
        // is called at the end of bind.
        searchState.binding = binding
        searchState.coroutineScope = owner.lifecycleScope

        val suggestionsObserver = SuggestionsListObserver(this, owner)
        searchUseCase.getSuggestionsListLiveFun()
            .observe(owner, FunctionObserver3(suggestionsObserver))

        searchUseCase.linkEvent
            .observe(owner, FunctionObserver3(ClearSearchTextListener(this)))

        bindHintClick()

        val input = binding.searchInput
        input.onFocusChanged = InputFocusChangeHandler(this)
        input.onTextChanged = SearchQueryChangeHandler(this)
        // Every clear is logged as SEARCH_CLEARED; the keyboard is hidden only when the callback's
        // flag is false.
        input.onClear = { empty ->
            trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.SEARCH_CLEARED)
            if (!empty) {
                hideKeyboard()
            }
        }

        setupSuggestionsList()
        addLayoutListener()
        updateBackButton()
        searchState.applyMode()

        // Launched in the view model's scope rather than the owner's, so the job follows the
        // ViewModel's lifetime and not this view's.
        viewModel.viewModelScope.launch { SearchUseCaseCoroutine(viewModel)() }
    }

    /**
     * Posting defers the fade-in until after the filter layout's current pass; the return value is
     * post's result, false when the runnable could not be queued.
     */
    internal fun scheduleAnimation(): Boolean {
        return binding.filterLayout.post { animateSuggestionsIn() }
    }

    /**
     * Clears focus and hides the keyboard; only when the query is empty does it also fall back to
     * SUGGESTIONS mode and rebind the navigation button.
     */
    internal fun hideKeyboard() {
        binding.searchInput.clearFocus()
        binding.root.hideKeyboard()
        if (binding.searchInput.text.isEmpty()) {
            searchState.setMode(SearchMode.SUGGESTIONS)
            updateBackButton()
        }
    }

    /**
     * In SEARCH mode the navigation button clears the query, and in any other mode it closes
     * through closeSdk, so it must be re-run after each mode change.
     */
    fun updateBackButton() {
        val nav = binding.navigationBar
        if (searchState.mode == SearchMode.SEARCH) {
            nav.setBackButtonClickListener { onClearClick(it) }
        } else {
            nav.setCloseButtonClickListener { onCloseClick(it) }
        }
    }

    private fun bindHintClick() {
        binding.headerLayout.setOnClickListener { onHintClick(it) }
    }

    // The first time the keyboard is shown, fix the hint container's height to the space below its top margin.
    private fun addLayoutListener() {
        // Captured by the listener so the height is fixed only once; the listener stays registered
        // but returns immediately on later layouts.
        var layoutDone = false
        binding.apply {
            root.viewTreeObserver.addOnGlobalLayoutListener {
                if (layoutDone) return@addOnGlobalLayoutListener
                val inset = ViewCompat.getRootWindowInsets(root)
                if (inset != null && inset.isVisible(WindowInsetsCompat.Type.ime())) {
                    if (!layoutDone) {
                        layoutDone = true
                        // Missing or non-margin layout params count as a zero margin; for example,
                        // a 1600px root with a 200px top margin gives a footer height of 1400px.
                        val cardMargin =
                            (footerLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                ?: 0
                        val newHeight = root.height.minus(cardMargin)
                        footerLayout.updateLayoutParams { height = newHeight }
                    }
                }
            }
        }
    }

    /**
     * The caller must store the returned button in categoryButtons at the same index, because the
     * click handler finds it there by index.
     */
    fun createCategoryButton(
        index: Int,
        category: SearchCategory,
    ): StateToggleLayout {
        return StateToggleLayout(binding.root.context, null, 0).apply {
            text = binding.root.context.resolveText(category.buttonText)
            if (index == selectedCategoryIndex) {
                state = SuggestionSelectionState.SELECTED
            }
            setOnClickListener { onCategoryClick(index, category, it) }
        }
    }

    private fun setupSuggestionsList() {
        binding.resultsList.apply {
            setOnTouchListener { v, event -> onTouch(v, event) }
            addOnScrollListener(SearchScrollListener(this@SearchViewController))
        }
    }

    fun updateSuggestionsLayout() {
        binding.suggestionsGrid.apply {
            layoutState = this@SearchViewController.layoutState
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                height = this@SearchViewController.layoutState.containerHeight
            }

            // Clearing the grid's bottom constraint on a clone of the root's constraints leaves
            // the fixed containerHeight to decide its height instead of a bottom anchor.
            val set = ConstraintSet().apply {
                clone(binding.root)
                clear(binding.suggestionsGrid.id, ConstraintSet.BOTTOM)
            }
            set.applyTo(binding.root)

            positionChangeOutcomeListener = SearchHeaderSlider(this@SearchViewController)
            setup(suggestionsAdapter)
        }
    }

    private fun onCategoryClick(
        index: Int,
        category: SearchCategory,
        v: View,
    ) {
        // Clicking the category that is already selected changes nothing and does not send the
        // filter again.
        if (index == selectedCategoryIndex) return
        // Moving from index 0 to index 2, for example, sets button 0 to IDLE, stores 2, sets
        // button 2 to SELECTED and then applies the new filter.
        categoryButtons[selectedCategoryIndex].state = SuggestionSelectionState.IDLE
        selectedCategoryIndex = index
        categoryButtons[selectedCategoryIndex].state = SuggestionSelectionState.SELECTED

        searchUseCase.selectFilter(category)
    }

    // Measures the header once the root is laid out, then sizes the suggestions grid.
    fun updateLayout() {
        // A precalculated state skips measuring; otherwise screen positions are read only after a
        // finished layout with no pending request, and until then SearchLayoutChangeListener2 on
        // the root takes over.
        if (layoutState.isPrecalculated) {
            updateSuggestionsLayout()
        } else if (ViewCompat.isLaidOut(binding.root) && !binding.root.isLayoutRequested) {
            // Measured values: header height plus 25dp; the gap from the navigation bar's bottom
            // to the title's top plus 10dp (title at y 300 with a bar at y 100 of height 80 gives
            // 120px plus 10dp); the input's top relative to the root minus the search_input_offset
            // dimension; and the grid's current height.
            layoutState =
                SearchLayoutState(
                    binding.headerLayout.height + 25.dpToPx,
                        binding.titleText.getScreenLocation().y -
                            (binding.navigationBar.height + binding.navigationBar.getScreenLocation().y) +
                            10.dpToPx,
                        binding.searchInput.getScreenLocation().y -
                            binding.root.getScreenLocation().y -
                            binding.root.resources.getDimension(R.dimen.search_input_offset).toInt(),
                    binding.suggestionsGrid.height,
                    true,
                    0,
                )
            updateSuggestionsLayout()
        } else {
            binding.root.addOnLayoutChangeListener(SearchLayoutChangeListener2(this))
        }
    }

    /**
     * Takes the first entry for the category, keeps only DataPartner suggestions and maps each to
     * an id and name pair; an unknown category yields an empty list.
     */
    fun buildItems(
        list: List<CategoryAndSuggestions>,
        category: SearchCategory,
    ) = list
        .firstOrNull { it.category == category }
        ?.suggestions
        .orEmpty()
        .filterIsInstance<DataPartner>()
        .map { AnalyticsListItem(it.id, it.name) }

    /**
     * With the text now empty, hideKeyboard also returns to SUGGESTIONS mode and switches the
     * button to close.
     */
    private fun onClearClick(v: View) {
        binding.searchInput.text = ""
        hideKeyboard()
    }

    private fun onCloseClick(v: View) {
        closeSdk()
    }

    private fun onHintClick(v: View) {
        hideKeyboard()
    }

    /**
     * Any touch on the list hides the keyboard; returning false leaves the event unconsumed, so
     * scrolling still works.
     */
    private fun onTouch(
        v: View,
        event: MotionEvent,
    ): Boolean {
        hideKeyboard()
        return false
    }

    private fun animateSuggestionsIn() {
        // The divider is made visible at zero alpha first so it can fade in together with the
        // filter bar and grid over the set's 150 ms.
        binding.divider.showWithZeroAlpha()
        AnimatorSet()
            .apply {
                this@apply.animateAlpha(binding.filterLayout, 1f)
                this@apply.animateAlpha(binding.divider, 1f)
                this@apply.animateAlpha(binding.suggestionsGrid, 1f)
                duration = 150L
            }.start()
    }
}

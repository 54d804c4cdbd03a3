/*
 * Called with the latest categories and their suggestions. It reveals the grid at zero alpha,
 * rebuilds the category tabs when there is more than one category, and asks the presenter to
 * update its layout and schedule an animation. It then replaces its connections observer and logs
 * a suggestions-presented analytics event. It keeps the previous SuggestionsLoadedHandler so each
 * call can remove that one before adding a new one.
 */
package com.belsaro.ui.features.search

import androidx.lifecycle.LifecycleOwner
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.common.extensions.showWithZeroAlpha
import com.belsaro.ui.features.search.model.CategoryAndSuggestions
import com.belsaro.ui.features.search.model.SearchCategory

internal class SuggestionsListObserver(
    private val presenter: SearchViewController,
    private val lifecycleOwner: LifecycleOwner,
) : (List<CategoryAndSuggestions>) -> Unit {
    private var suggestionsLoadedHandler: SuggestionsLoadedHandler? = null

    override fun invoke(updatedSuggestions: List<CategoryAndSuggestions>) = with(presenter) {
        val suggestionsGrid = binding.suggestionsGrid
        suggestionsGrid.showWithZeroAlpha()

        val categories = updatedSuggestions.map(CategoryAndSuggestions::category)
        // With one category or none, the tabs and filter layout keep whatever they showed before.
        if (categories.size > 1) {
            val filterLayout = binding.filterLayout
            filterLayout.showWithZeroAlpha()
            val container = binding.categoryTabs
            // Clears the list and the views together, so each button's position matches the index
            // it was created with.
            categoryButtons.clear()
            container.removeAllViews()
            categories.forEachIndexed { index, category ->
                val button = createCategoryButton(index, category)
                categoryButtons.add(button)
                container.addView(button)
            }
        }
        updateLayout()
        scheduleAnimation()

        // Removes the previous handler first, so repeated calls do not stack observers on the same
        // LiveData.
        this@SuggestionsListObserver.suggestionsLoadedHandler?.let {
            searchUseCase.connectionsLiveData.removeObserver(it)
        }
        val handler = SuggestionsLoadedHandler(lifecycleOwner, suggestionsGrid, presenter)
        this@SuggestionsListObserver.suggestionsLoadedHandler = handler
        searchUseCase.connectionsLiveData.observe(
            lifecycleOwner,
            handler
        )

        // Each key holds buildItems for one category taken from the same update.
        trackEventManager.analytics.trackEvent(
            AnalyticsEvent2.SUGGESTIONS_PRESENTED,
            mapOf(
                "suggestionsPopular" to buildItems(updatedSuggestions, SearchCategory.Popular),
                "suggestionsEmployers" to buildItems(updatedSuggestions, SearchCategory.Employer),
                "suggestionsGig" to buildItems(updatedSuggestions, SearchCategory.Gig),
                "suggestionsBenefits" to buildItems(updatedSuggestions, SearchCategory.Benefits),
                "suggestionsPayrollProviders" to buildItems(
                    updatedSuggestions,
                    SearchCategory.Payroll
                ),
            )
        )
    }
}

/*
 * Builds the lazy list content of the search screen as a function object passed to a lazy list.
 * The list is filled in a fixed order: an optional navigation bar and header, the sticky search
 * header, a spacing item, the caller's items, then an optional scroll space. showHeader and
 * showScrollSpace are read when the list is built, so changing them rebuilds a different layout.
 */
package com.belsaro.ui.components.animatedsearch

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester

internal class SearchLazyListBuilder(
    private val itemsBuilder: AnimatedSearchListScope.(Boolean) -> Unit,
    private val lazyListState: State<LazyListState?>,
    private val showHeader: State<Boolean>,
    private val showSearch: Boolean,
    private val headerContent: @Composable () -> Unit,
    private val widthState: MutableFloatState,
    private val focusRequester: FocusRequester,
    private val query: String,
    private val hint: String,
    private val searchState: SearchState,
    private val interactionSource: MutableInteractionSource,
    private val scrollState: LazyListState,
    private val showScrollSpace: State<Boolean>
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyListScope: LazyListScope) {
        // When showHeader is true, the two leading items are left out, and the search header
        // becomes the first item.
        if (!showHeader.value) {
            lazyListScope.stickyHeader(key = "nav_bar_header") {
                SearchComposables.SearchBar()
            }
            lazyListScope.item(key = "header") {
                HeaderWrapper(showSearch, headerContent)
            }
        }
        // Lazy lists reject duplicate keys. The caller's items must not reuse "nav_bar_header",
        // "header", "search", "spacing" or "scroll_space".
        lazyListScope.stickyHeader(key = "search") {
            // SearchHeaderContent writes its measured height into widthState. showHeader is passed
            // on to choose the index of the scroll shadow.
            SearchHeaderContent(
                widthState,
                showSearch,
                focusRequester,
                query,
                hint,
                searchState,
                interactionSource,
                scrollState,
                showHeader
            ).invoke(this)
        }
        lazyListScope.item(key = "spacing") {
            SearchComposables.Spacing()
        }
        // The caller's builder receives showHeader's current value, so it can change its items to
        // match the layout.
        itemsBuilder.invoke(
            AnimatedSearchListScope(
                lazyListScope,
                lazyListState
            ),
            showHeader.value,
        )
        if (showScrollSpace.value) {
            lazyListScope.item(key = "scroll_space") {
                SearchComposables.ScrollSpace()
            }
        }
    }
}

/*
 * Draws the sticky search header of the animated search list: a column on the header background
 * holding the search input and a scroll shadow. Each measured height is written into the shared
 * float state, so other code can read the header's current height. The side padding of the input
 * animates between a collapsed and an expanded layout. Typing and clearing are forwarded to
 * SearchState through small function objects.
 */
package com.belsaro.ui.components.animatedsearch

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.belsaro.ui.components.ScrollShadow
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.utils.semanticsText

/**
 * Show the search text box for the main lazy column.
 */
internal class SearchHeaderContent(
    private val sizeState: MutableFloatState,
    private val expanded: Boolean,
    private val focusRequester: FocusRequester,
    private val query: String,
    private val hint: String,
    private val searchState: SearchState,
    private val interactionSource: MutableInteractionSource,
    private val listState: LazyListState,
    private val searchActive: State<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // remember keeps one callback instance across recompositions. The callback overwrites
        // sizeState with the column's height in pixels each time the size changes.
        Column(
            modifier = Modifier
                .background(ThemeColors.HeaderBackground)
                .onSizeChanged(
                    remember {
                        { size: IntSize -> sizeState.floatValue = size.height.toFloat() }
                    }
                )
        ) {
            // When collapsed, both sides are 64dp, which centres the box. When expanded, the sides
            // are 20dp start and 95dp end, so the box moves toward the start edge.
            val searchPaddingStart = if (expanded) 20f else 64f
            val searchPaddingEnd = if (expanded) 95f else 64f
            val paddingStartAnim = animateFloatAsState(
                targetValue = searchPaddingStart, label = "search_padding_start",
                animationSpec = fadeSpec
            )
            // The end padding uses the default animation spec, while the start uses fadeSpec, so
            // the two edges can move with different timing.
            val paddingEndAnim = animateFloatAsState(
                targetValue = searchPaddingEnd, label = "search_padding_end"
            )

            // showClearButton is read from searchState.expanded, so the clear button appears and
            // disappears as that state changes.
            SearchInput(
                modifier = Modifier
                    .padding(
                        start = paddingStartAnim.value.dp,
                        top = 10.dp,
                        end = paddingEndAnim.value.dp,
                        bottom = 16.dp
                    )
                    .focusRequester(focusRequester)
                    .semanticsText("searchInput"),
                hint = hint,
                text = query,
                onTextChange = OnSearchTermUpdateFunction(searchState),
                onClear = OnSearchClearFunction(searchState),
                // Focus reaches the search through interactionSource.
                showClearButton = searchState.expanded.collectAsState().value,
                interactionSource = interactionSource
            )
            // The index matches the search header's own position in the list.
            // SearchLazyListBuilder puts two items before it when the header is hidden (index 2),
            // and none when it is shown (index 0).
            ScrollShadow(
                scrollState = listState,
                itemIndex = if (!searchActive.value) 2 else 0
            )
        }
    }
}

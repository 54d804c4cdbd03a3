/*
 * Builds a search screen on a LazyColumn whose first item holds caller header content and the
 * search input, followed by caller rows, with a dimming overlay, an empty-term message and a
 * navigation bar around it. Focus on the input, read from a shared MutableInteractionSource,
 * drives the flow: gaining focus launches onSearchFocused, while an overlay tap or the back
 * callback clears focus and the query and hides the results. Remembered flags are passed as
 * MutableState objects to top-level helpers that read and write them, and the query is collected
 * from SearchState and written through its mutableQuery.
 */
package com.belsaro.ui.components.animatedsearch

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.zIndex
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.utils.BackHandler
import com.belsaro.ui.utils.NavIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

/**
 * Shared 300 ms tween with a custom cubic Bézier curve, used for undelayed fades and for the focus
 * scroll in onSearchFocused.
 */
val fadeSpec = tween<Float>(
    durationMillis = 300,
    easing = CubicBezierEasing(0.3f, 0.0f, 0.3f, 1.0f)
)

/**
 * Same curve and length, but it starts after 300 ms, just as a fadeSpec run begun at the same
 * moment finishes, so it ends at 600 ms; the shown code uses it only for fading in.
 */
val delayedFadeSpec = tween<Float>(
    durationMillis = 300,
    delayMillis = 300,
    easing = CubicBezierEasing(0.3f, 0.0f, 0.3f, 1.0f)
)

/**
 * Runs once the search field gains focus: tracks the focus event, brings the search input
 * into place and marks the search as active before scrolling back to the first item.
 */
suspend fun onSearchFocused(
    state: SearchState,
    listState: LazyListState,
    isScrolling: MutableState<Boolean>,
    offsetState: MutableFloatState,
    isSearching: MutableState<Boolean>
) {
    val analytics = state.analytics
    if (analytics != null) {
        analytics.analytics.trackEventNoProps(AnalyticsEvent2.SEARCH_FOCUS)
    }
    // Scrolled to index 2 or beyond: no scroll, only a 300 ms wait matching fadeSpec, then the
    // jump to item 0 below; e.g. index 5 waits and lands straight on the header item.
    if (listState.firstVisibleItemIndex >= 2) {
        delay(300.milliseconds)
    } else {
        // Index 0 or 1: scrolls by offsetState pixels with fadeSpec so the move runs alongside the
        // 300 ms fades, with isScrolling true meanwhile.
        isScrolling.value = true
        listState.animateScrollBy(offsetState.floatValue, fadeSpec)
        isScrolling.value = false
    }
    // These last two steps run only if focus holds until the wait or scroll ends, since losing
    // focus cancels the effect that calls this.
    isSearching.value = true
    listState.scrollToItem(0)
}

@Composable
fun Fade(
    modifier: Modifier = Modifier,
    visible: Boolean,
    delayed: Boolean = false,
    content: @Composable BoxScope.() -> Unit
) {
    // Fading out always uses fadeSpec; delayed matters only when turning visible, e.g. false to
    // true with delayed set holds alpha 0 for 300 ms and reaches 1 at 600 ms.
    val alpha by animateFloatAsState(
        if (visible) 1.0f else 0.0f,
        if (visible && delayed) delayedFadeSpec else fadeSpec,
        label = "fade"
    )
    Box(modifier = modifier.alpha(alpha)) {
        content()
    }
}

@Composable
fun AnimatedSearch(
    navAction: NavIcon,
    state: SearchState,
    emptySearchTermMessage: String,
    searchInputHint: String,
    focusRequester: FocusRequester = FocusRequester(),
    headerContent: @Composable () -> Unit = {},
    itemsBuilder: AnimatedSearchListScope.(Boolean) -> Unit = {}
) {
    val listState = remember { LazyListState() }
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val query by state.query.collectAsState()
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Pixel distance for animateScrollBy in the focus and exit paths, handed to
    // SearchHeaderContent; it starts at 0, where those scrolls move nothing.
    val offsetState = remember { mutableFloatStateOf(0.0f) }
    val isScrolling = remember { mutableStateOf(false) }
    // Drives listFade and the empty-term message: true shows the list, false fades it out and the
    // message in.
    val isSearchVisible = remember { mutableStateOf(true) }
    val isSearching = remember { mutableStateOf(false) }

    // Restarts on every query change; while focused and scrolled off item 0 it snaps back to item
    // 0. isFocused is the value captured when the effect starts.
    LaunchedEffect(query) {
        ScrollToStartCoroutine(isFocused, listState)
    }
    // Keyed on the blank flag, not the text, so typing more letters into a non-blank query doesn't
    // restart it; only focus changes and blank/non-blank switches do.
    LaunchedEffect(isFocused, query.isNotBlank()) {
        SearchStateUpdateCoroutine(isFocused, query, isSearchVisible)
    }
    // This block leaves composition when focus is lost, so the exit callback reaches BackHandler
    // only during focus, and onSearchFocused runs once per focus gain and is cancelled if focus
    // goes first.
    if (isFocused) {
        BackHandler(
            LaunchSearchEffect(
                coroutineScope,
                listState,
                focusManager,
                state,
                isSearchVisible,
                isScrolling,
                isSearching,
                offsetState
            )
        )
        LaunchedEffect(Unit) {
            onSearchFocused(state, listState, isScrolling, offsetState, isSearching)
        }
    }

    // Fades in after a delay and out at once; the empty-term message below uses the opposite
    // condition, so hiding the list fades it out over 0–300 ms and the message in over 300–600 ms.
    val listFade = animateFloatAsState(
        if (isSearchVisible.value) 1.0f else 0.0f,
        if (isSearchVisible.value) delayedFadeSpec else fadeSpec,
        label = "list_fade"
    )
    LazyColumn(
        state = listState,
        content = SearchLazyListBuilder(
            itemsBuilder,
            listFade,
            isSearching,
            isFocused,
            headerContent,
            offsetState,
            focusRequester,
            query,
            searchInputHint,
            state,
            interactionSource,
            listState,
            isScrolling
        )
    )
    // Black overlay shown while the input is focused; tapping it ends the search.
    // It lies beneath the list (zIndex): it fades the rest of the screen, not the search and its rows.
    Fade(
        Modifier.fillMaxSize().zIndex(-1f),
        isFocused,
        content = FadeContentLambda(
            coroutineScope,
            listState,
            focusManager,
            state,
            isSearchVisible,
            isScrolling,
            isSearching,
            offsetState
        )
    )
    Fade(visible = !isSearchVisible.value, delayed = true) {
        BasicText(text = emptySearchTermMessage)
    }
    Fade(visible = !isFocused) {
        NavigationBar(action = navAction)
    }
}

/**
 * Internal coroutine function that updates search visibility based on focus and query state.
 * 
 * This function manages the visibility of the search results based on whether the search field
 * is focused and whether there's a query to display.
 * 
 * @param isFocused Whether the search field is currently focused
 * @param query The current search query text
 * @param isSearchVisible Mutable state indicating if search results should be visible
 */
private suspend fun SearchStateUpdateCoroutine(
    isFocused: Boolean,
    query: String,
    isSearchVisible: MutableState<Boolean>
) {
    // Shown once focused or once the query holds non-blank text. Only ending the search (the
    // overlay's tap, back) hides it, so the list that shows on entry (the state starts true) stays.
    val shouldBeVisible = isFocused || query.isNotBlank()
    if (shouldBeVisible && !isSearchVisible.value) {
        isSearchVisible.value = shouldBeVisible
    }
}

/**
 * Returns the LazyColumn content: a fixed first item with header and input, then the caller's
 * rows, all faded by listFade. Added first, the header item is always index 0, the target of every
 * scrollToItem(0) here.
 */
@Suppress("ElementText")
private fun SearchLazyListBuilder(
    itemsBuilder: AnimatedSearchListScope.(Boolean) -> Unit,
    listFade: State<Float>,
    isSearching: MutableState<Boolean>,
    isFocused: Boolean,
    headerContent: @Composable () -> Unit,
    offsetState: MutableFloatState,
    focusRequester: FocusRequester,
    query: String,
    searchInputHint: String,
    state: SearchState,
    interactionSource: MutableInteractionSource,
    listState: LazyListState,
    isScrolling: MutableState<Boolean>
): LazyListScope.() -> kotlin.Unit {
    return {
                item(
                    content = ItemWrapperContent(
                        listScope = AnimatedSearchListScope(
                            this,
                            listFade
                        ),
                        content = LambdaFactory(
                            isFocused,
                            headerContent,
                            offsetState,
                            focusRequester,
                            query,
                            searchInputHint,
                            state,
                            isSearching,
                            interactionSource,
                            listState,
                            isScrolling
                        )
                    )
                )

                // The scope wraps this same LazyListScope, and the builder receives whether the
                // search is active.
                AnimatedSearchListScope(
                    this,
                    listFade
                ).itemsBuilder(isSearching.value)
            }
}

/**
 * Builds the overlay's scrim. Its click runs the exit in the remembered coroutineScope, not in an
 * effect, so clearing focus, which removes the focused-only block, does not cancel the rest of the
 * sequence.
 */
private fun FadeContentLambda(
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    focusManager: FocusManager,
    state: SearchState,
    isSearchVisible: MutableState<Boolean>,
    isScrolling: MutableState<Boolean>,
    isSearching: MutableState<Boolean>,
    offsetState: MutableFloatState
): @Composable BoxScope.() -> kotlin.Unit {
    return {
            // A background to fade the screen: a translucent scrim (Material's 32% black) under the rows
            Box(Modifier.fillMaxWidth().fillMaxHeight().background(Color.Black.copy(alpha = 0.32f)).clickable {
                coroutineScope.launch {
                    ScrollToStartCoroutine(
                        true,
                        listState
                    )
                    // Flips isFocused: the overlay fades out and the navigation bar fades back in.
                    focusManager.clearFocus()

                    // Needed once focus drops: SearchStateUpdateCoroutine restarts on the new
                    // focus key, and a non-blank query would turn isSearchVisible back on. Written
                    // directly, so no SEARCH_CLEARED event is tracked.
                    state.mutableQuery.value = ""
                    isSearchVisible.value = false
                    isScrolling.value = false
                    isSearching.value = false
                    if (listState.firstVisibleItemIndex > 1) {
                        isScrolling.value = true
                        listState.animateScrollBy(
                            offsetState.floatValue
                        )
                        isScrolling.value = false
                    }
                }
            })
        }
}

@Suppress(
    "detekt:ComplexMethod",
    "detekt:NestedBlockDepth",
    "detekt:LongMethod",
    "detekt:LongParameterList"
)
private fun LambdaFactory(
    isFocused: Boolean,
    headerContent: @Composable () -> Unit,
    offsetState: MutableFloatState,
    focusRequester: FocusRequester,
    query: String,
    searchInputHint: String,
    state: SearchState,
    isSearching: MutableState<Boolean>,
    interactionSource: MutableInteractionSource,
    listState: LazyListState,
    isScrolling: MutableState<Boolean>
): @Composable LazyItemScope.() -> kotlin.Unit {
    return {
            val itemScope = this
            // This will always be at the top of the lazyColumn.
            Column(modifier = Modifier.fillMaxWidth()) {
                headerContent()

                // SearchHeaderContent returns an item-scope lambda that is invoked at once with
                // this item's scope; it receives the interactionSource whose focus drives the
                // whole component.
                SearchHeaderContent(
                    offsetState,
                    isFocused,
                    focusRequester,
                    query,
                    searchInputHint,
                    state,
                    interactionSource,
                    listState,
                    isSearching
                ).invoke(itemScope)
            }
        }
}

@Suppress(
    "detekt:LongParameterList",
    "detekt:ElementText",
    "detekt:NestedBlockDepth",
    "detekt:LongMethod",
    "detekt:MagicNumber"
)
/**
 * Builds the back callback. As with the overlay tap, the work runs in the remembered
 * coroutineScope, because clearing focus removes the BackHandler call and any effect tied to it.
 */
private fun LaunchSearchEffect(
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    focusManager: FocusManager,
    state: SearchState,
    isSearchVisible: MutableState<Boolean>,
    isScrolling: MutableState<Boolean>,
    isSearching: MutableState<Boolean>,
    offsetState: MutableFloatState
): () -> kotlin.Unit {
    return {
            coroutineScope.launch {
                ScrollToStartCoroutine(
                    true,
                    listState
                )
                focusManager.clearFocus()

                if (listState.firstVisibleItemIndex > 1) {
                    isScrolling.value = true
                    listState.animateScrollBy(offsetState.floatValue)
                    delay(
                        timeMillis = 50
                    )
                    isScrolling.value = false
                }

                // Same ordering as the overlay tap: the query is emptied once focus is gone so the
                // restarted visibility effect cannot show the results again.
                state.mutableQuery.value = ""
                isSearchVisible.value = false
                isScrolling.value = false
            }
        }
}

/**
 * Jumps without animation to item 0 at offset 0, only when focused and the first visible index is
 * not 0; an item 0 scrolled partly off the top, say offset 40, is left as is.
 */
@Suppress("detekt:BracesMultilineWhenBranches", "detekt:NestedBlockDepth")
private suspend fun ScrollToStartCoroutine(
    isFocused: Boolean,
    lazyListState: LazyListState
) {
    if (isFocused && lazyListState.firstVisibleItemIndex != 0) {
        lazyListState.scrollToItem(0, 0)
    }
}

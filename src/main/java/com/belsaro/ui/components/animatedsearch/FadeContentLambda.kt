/*
 * Draws the clickable action text at the top center of the search fade's box. Each composition
 * builds a fresh ScrollAndFocusAction from the captured scope, list state, focus manager and state
 * holders. A tap on the text runs that action, which launches ClearSearchCoroutine in the given
 * coroutine scope.
 */
package com.belsaro.ui.components.animatedsearch

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belsaro.R
import com.belsaro.ui.theme.ActionTextColor
import com.belsaro.ui.theme.ActionTextStyle
import com.belsaro.ui.utils.simpleClickable
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the search fade: a clickable text that runs [ScrollAndFocusAction].
 */
internal class FadeContentLambda(
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val focusManager: FocusManager,
    private val searchState: SearchState,
    private val queryState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>,
    private val progress: MutableFloatState,
) {

    /**
     * The BoxScope is passed in explicitly because align is only reachable inside that scope.
     */
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // The 10.dp top padding comes before simpleClickable, so that gap lies outside the tap
        // area.
        val isModifier = with(boxScope) {
            Modifier.align(Alignment.TopCenter)
        }
            .padding(
                top = 10.dp,
            )
            .simpleClickable(
                ScrollAndFocusAction(
                    coroutineScope = coroutineScope,
                    listState = listState,
                    focusManager = focusManager,
                    searchState = searchState,
                    queryState = queryState,
                    expandedState = expandedState,
                    visibleState = visibleState,
                    progress = progress,
                ),
            )
        // The padding added after simpleClickable lies inside the tap area: 20.dp on each side and
        // 12.dp above and below make the target 40.dp wider and 24.dp taller than the text.
        val dp = 12.dp
        val isModifier2 = isModifier
            .padding(
                horizontal = 20.dp,
                vertical = dp,
            )
        Text(
            text = stringResource(
                id = R.string.animated_search_action,
            ),
            modifier = isModifier2,
            color = ActionTextColor,
            style = ActionTextStyle,
        )
    }
}

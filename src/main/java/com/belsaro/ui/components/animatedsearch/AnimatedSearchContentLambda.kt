/*
 * Wraps the arguments of one AnimatedSearch call in an object whose composable invoke repeats that
 * call with the same values.
 */
package com.belsaro.ui.components.animatedsearch

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import com.belsaro.ui.utils.NavIcon

/**
 * Calls [AnimatedSearch] again with the captured arguments.
 */
internal class AnimatedSearchContentLambda(
    private val utilsState: NavIcon,
    private val searchState: SearchState,
    private val query: String,
    private val hint: String,
    private val focusRequester: FocusRequester,
    private val onSearch: AnimatedSearchListScope.(Boolean) -> Unit,
    private val onBack: @Composable () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match AnimatedSearch's parameters;
        // onBack goes before onSearch here, the reverse of the constructor's order.
        AnimatedSearch(
            utilsState,
            searchState,
            query,
            hint,
            focusRequester,
            onBack,
            onSearch,
        )
    }
}

package com.belsaro.ui.components.animatedsearch

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.utils.NavIcon

/**
 * A search screen whose results are one composable of their own (a grid, say) rather than list
 * items: the navigation bar, the header, the search input on the state's query, then the content.
 */
@Composable
fun AnimatedSearchContainer(
    searchState: SearchState,
    navAction: NavIcon,
    focusRequester: FocusRequester,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    val query by searchState.query.collectAsState()
    val interactionSource = remember { MutableInteractionSource() }
    Column {
        NavigationBar(action = navAction)
        header()
        SearchInput(
            modifier = Modifier.padding(horizontal = 20.dp).focusRequester(focusRequester),
            text = query,
            hint = "",
            onTextChange = { searchState.mutableQuery.value = it },
            onClear = { searchState.mutableQuery.value = "" },
            interactionSource = interactionSource,
        )
        content()
    }
}

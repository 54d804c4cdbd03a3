/*
 * Renders the auth-method bottom sheet from an AuthMethodSelectState and chooses how its form rows
 * are drawn. The sheet's title falls back to an empty string when the state has no link item, and
 * the sheet has no action button.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.belsaro.ui.components.bottomsheet.BottomSheet
import com.belsaro.ui.features.connection.authentication.authmethodselect.items.AuthMethodSimpleListItem

/**
 * The auth-method sheet. A picked form leaves through onNavigate once the state reports it.
 */
@Composable
internal fun AuthMethodSelectBottomSheet(
    state: AuthMethodSelectState,
    trackOriginScreen: () -> Unit,
    onNavigate: () -> Unit,
) {
    CollectSelectionsEffect(state, onNavigate)
    BottomSheet(
        state = state,
        title = state.linkItem?.name ?: "",
        actionText = null,
        trackBottomSheet = TrackBottomSheetReference(state),
        trackOriginScreen = trackOriginScreen,
    ) {
        BottomSheetContentComposable(state, ItemTruncateReference(state))(this)
    }
}

/**
 * One button per form, or full rows once a button label did not fit (content).
 */
@Composable
internal fun ColumnScope.AuthMethodSelectBottomSheetContent(
    state: AuthMethodSelectState,
    content: () -> Unit,
) {
    // items is a getter that sorts the forms afresh on every read, so it is read once here and the
    // same list serves both branches.
    val items = state.items
    // collectAsState recomposes this content whenever mutableUseSimpleList changes. While it is
    // true, each form is drawn as an AuthMethodSimpleListItem; otherwise each goes through the row
    // from SimpleListItemContent.
    if (state.mutableUseSimpleList.collectAsState().value) {
        items.forEach { item ->
            AuthMethodSimpleListItem(
                ListModifierComposable(Modifier.fillMaxWidth()),
                item,
                ItemSelectCallback(ItemSelectReference(state), item),
                content,
            )
        }
    } else {
        // The row renderer is built once for the whole list and then called per item.
        val row = SimpleListItemContent(items, state)
        items.forEach { row(it) }
    }
}

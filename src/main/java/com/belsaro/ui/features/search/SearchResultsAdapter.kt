/*
 * Shows search results together with an optional can't-find entry in a RecyclerView, drawing every
 * row with Compose. Callers replace items and must then notify the adapter themselves. The view
 * type chosen for each item decides which holder class is created, and binding casts the holder
 * back to that class, so the two mappings have to stay in step. Compositions are disposed when
 * holders are recycled.
 */
package com.belsaro.ui.features.search

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.ui.components.listitem.ListItem
import com.belsaro.ui.components.listitem.ListItemAction
import com.belsaro.ui.global.AppState

internal class SearchResultsAdapter(
    appState: AppState,
    val onSearchResultClicked: SearchItemClickRef,
    val onCantFindLinkItemClicked: CantFindLinkItemRef,
    val cantFindLinkItemTitle: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These two values only need to differ; they link getItemViewType to onCreateViewHolder.
     */
    private val resultViewType = 1
    private val cantFindViewType = 2

    var items: List<SearchResult> = emptyList()

    /**
     * Any item other than a ResultItem, CantFindItem included, maps to the can't-find view type.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ResultItem -> resultViewType
        else -> cantFindViewType
    }

    /**
     * A SearchResult that is neither ResultItem nor CantFindItem gets no content here, although
     * getItemViewType gives it the can't-find type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is ResultItem -> {
                val resultHolder = holder as ComposeViewHolder
                // The row at the last index hides its divider: with three results and a trailing
                // can't-find entry, lastIndex is 3, so result 2 still shows a divider.
                val isLastItem = items.lastIndex == position
                resultHolder.composeView.setContent {
                    ListItem(
                        linkItem = item.item.dataPartner,
                        status = item.item.connectedItemStatus,
                        showStatus = false,
                        showDivider = !isLastItem,
                        onClick = {
                            onSearchResultClicked.invoke(item.item)
                        }
                    )
                }
            }
            is CantFindItem -> (holder as ComposeViewHolder2).composeView.setContent {
                ListItemAction(
                    text = cantFindLinkItemTitle,
                    onClick = onCantFindLinkItemClicked
                )
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) =
        when (viewType) {
            // Each holder gets a fresh ComposeView with no content; onBindViewHolder sets the
            // content.
            resultViewType -> ComposeViewHolder(ComposeView(parent.context))
            else -> ComposeViewHolder2(
                ComposeView(parent.context)
            )
        }

    /**
     * Disposing the composition releases the old Compose content before the holder is reused; the
     * next bind sets new content.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ComposeViewHolder) {
            holder.composeView.disposeComposition()
        }
        if (holder is ComposeViewHolder2) {
            holder.composeView.disposeComposition()
        }
    }
}

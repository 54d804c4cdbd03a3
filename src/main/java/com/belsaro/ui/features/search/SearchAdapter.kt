/*
 * RecyclerView adapter for the search list, with two row kinds, link items and a bottom prompt
 * footer, each drawn with Compose inside a ComposeView holder. items decides the rows and their
 * view types. linkItems holds the partners that LinkItem rows point into by index, so the two
 * lists must agree before the list is notified. The click handlers given to the constructor are
 * exposed as function properties for the row content to call.
 */
package com.belsaro.ui.features.search

import com.belsaro.ui.components.card
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.data.network.responses.ListResponse

internal class SearchAdapter(
    val searchPromptTitle: String,
    val searchPromptButtonText: String,
    onSelect: LinkItemClickHandler,
    onBottomPromptButtonClick: SearchNowClickAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val onSelect: (ListResponse.DataPartner) -> Unit = onSelect

    val onBottomPromptButtonClick: () -> Unit = onBottomPromptButtonClick

    var linkItems: List<ListResponse.DataPartner> = emptyList()

    /**
     * Each entry's type id becomes its view type, and each LinkItem entry carries an index into
     * linkItems; an out-of-range index throws during binding.
     */
    var items: List<SearchListItem> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].type.id
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is LinkItem -> {
                // The partner is found by the row's stored index, not by its adapter position, so
                // the footer row needs no slot in linkItems.
                val linkItem = linkItems[item.index]
                // This cast relies on onCreateViewHolder mapping LINK_ITEM to
                // SuggestionComposeHolder; a mismatched type id would throw ClassCastException.
                holder as SuggestionComposeHolder
                holder.composeView.apply {
                    // Dispose of the Composition for view recycling
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                    // Disposing before setContent drops the composition left by an earlier binding
                    // of a recycled holder, so the new partner's content is composed anew.
                    disposeComposition()
                    setContent {
                        SuggestionItemContent(linkItem, this@SearchAdapter)()
                    }
                }
            }
            // The footer is matched by equality with its single instance; any other SearchListItem
            // kind falls through, and the holder keeps whatever content it had.
            BottomPromptFooter.INSTANCE -> {
                holder as SearchComposeHolder
                holder.composeView.apply {
                    // Dispose of the Composition for view recycling
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                    setContent {
                        card(
                            message = searchPromptTitle,
                            buttonTitle = searchPromptButtonText,
                            onButtonClick = {
                                onBottomPromptButtonClick()
                            })
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types come from SearchItemType ids, and any other id throws, so getItemViewType
        // must only return these two.
        val holder = if (viewType == SearchItemType.LINK_ITEM.id) {
            SuggestionComposeHolder(ComposeView(parent.context))
        } else if (viewType == SearchItemType.BOTTOM_PROMPT_FOOTER.id) {
            SearchComposeHolder(ComposeView(parent.context))
        } else {
            throw RuntimeException("Unrecognized item type")
        }
        return holder
    }
}

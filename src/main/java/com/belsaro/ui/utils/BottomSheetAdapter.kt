/*
 * Shows a fixed list of sheet actions as TextView rows built in code, with no layout file. Each
 * bind sets a row's text, colour, start icon and click handler from its BottomSheetAction, so a
 * recycled row keeps nothing from the item it showed before.
 */
package com.belsaro.ui.utils

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.ui.components.bottomsheet.BottomSheetAction

/**
 * Rows of the generic action sheet. A click runs the row's action, then [onItemClickListener].
 */
internal class BottomSheetAdapter(
    private val items: List<BottomSheetAction>,
    private val onItemClickListener: (BottomSheetAction) -> Unit,
) : RecyclerView.Adapter<BottomSheetAdapter.ItemViewHolder>() {

    class ItemViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView) {
        /**
         * Read once at creation, so that a row rebound to an item whose colour is 0 gets the
         * view's own colours back instead of the previous item's.
         */
        val defaultTextColors = textView.textColors
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(
            TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        with(holder.textView) {
            text = item.title
            if (item.color != 0) setTextColor(context.getColor(item.color)) else setTextColor(holder.defaultTextColors)
            // A null icon becomes resource 0, which clears any start drawable left from an earlier
            // item.
            setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon ?: 0, 0, 0, 0)
            setOnClickListener {
                item.action()
                onItemClickListener(item)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}

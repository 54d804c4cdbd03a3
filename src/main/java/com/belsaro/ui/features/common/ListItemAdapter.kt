/*
 * RecyclerView adapter for option rows with optional text filtering. The owner fills items, and
 * filter rebuilds filteredItems from it. The query field decides which list getItemCount and
 * binding read: null means the full list, anything else means the filtered one. Each row shows a
 * title, an optional subtitle and an optional Glide-loaded image, and a click reports the row's
 * item.
 */
package com.belsaro.ui.features.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.databinding.LoadingBinding
import com.belsaro.ui.model.OptionPickerItem
import com.belsaro.ui.utils.BitmapLoadTarget
import com.bumptech.glide.Glide
import java.util.ArrayList
import java.util.Locale

internal class ListItemAdapter(
    private val onItemClicked: (OptionPickerItem) -> Unit,
    private val animate: Boolean,
) : RecyclerView.Adapter<LinkItemViewHolder>() {

    val items = ArrayList<OptionPickerItem>()
    val filteredItems = ArrayList<OptionPickerItem>()
    /**
     * Null whenever no filter is active; filter sets it only for a non-blank query.
     */
    private var query: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkItemViewHolder {
        val loadingBinding = LoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LinkItemViewHolder(loadingBinding)
    }

    private fun bindItem(holder: LinkItemViewHolder, position: Int) {

        // position indexes whichever list getItemCount sized, so both must use the same null check
        // on query.
        val item = if (query != null) filteredItems[position] else items[position]

        holder.titleLabel.text = item.title

        // Each branch here and for the image sets visibility explicitly, so a recycled holder
        // never keeps the previous row's subtitle or image state.
        if (!item.subtitle.isNullOrBlank()) {
            holder.subtitleLabel.text = item.subtitle
            holder.subtitleLabel.visibility = View.VISIBLE
        } else {
            holder.subtitleLabel.visibility = View.GONE
        }

        val url = item.imageUrl

        if (!url.isNullOrBlank()) {
                // The progress bar stays visible until HideOverlayOnLoad or HideOverlayOnError
                // runs.
                holder.progressBar.visibility = View.VISIBLE
                holder.imageView.visibility = View.VISIBLE
                holder.imageView.let {
                    Glide.with(it.context).asBitmap().load(url).into(
                        BitmapLoadTarget(
                            it,
                            HideOverlayOnLoad(holder),
                            HideOverlayOnError(holder),
                            animate,
                        ))
                }
        } else {
            holder.progressBar.visibility = View.GONE
            holder.imageView.visibility = View.GONE
        }

        holder.itemView.setOnClickListener { onItemClick(item, it) }
    }

    /**
     * Does not notify the adapter, so the caller must refresh it afterwards. A non-blank query
     * with no matches gives an empty list, not the full one.
     */
    fun filter(query: String) {
        if (query.isBlank()) {
            this.query = null
            filteredItems.clear()
        } else {
            this.query = query
            filteredItems.clear()

            ArrayList<OptionPickerItem>()
                .apply {
                    for (item in this@ListItemAdapter.items) {
                        // Example: query "sav al" matches title "Alpha Savings" because "al"
                        // prefixes it, but "sav" alone would not, since only the start of the
                        // title is checked.
                        val isTitle = query.split(" ").filter { it.isNotEmpty() }.any { term ->
                            item.title.startsWith(term, ignoreCase = true)
                        }

                        // A title prefix match is enough; otherwise the whole query, lowercased,
                        // must occur anywhere in the subtitle.
                        if (isTitle) {
                            add(item)
                        } else if (item.subtitle?.lowercase(Locale.ROOT)
                            ?.contains(query.lowercase(Locale.ROOT)) == true) {
                            add(item)
                        }
                    }
                }
                .also { list ->
                    this.filteredItems.addAll(list)
                }
        }
    }

    private fun onItemClick(item: OptionPickerItem, @Suppress("UNUSED_PARAMETER") view: View) =
        onItemClicked(item)

    override fun getItemCount() = if (query == null) items.size else filteredItems.size

    override fun onBindViewHolder(holder: LinkItemViewHolder, position: Int) =
        bindItem(holder, position)
}

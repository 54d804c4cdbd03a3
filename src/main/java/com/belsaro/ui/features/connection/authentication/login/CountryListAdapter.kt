/*
 * RecyclerView adapter that lists countries with their name, dial code and flag, and can narrow
 * the list to those matching a search query. The full list lives in countries and the matches in
 * filteredCountries; whether searchQuery is null decides which one getItemCount and bindItem read,
 * so the two must stay in step. filter does not notify the RecyclerView itself, so the caller has
 * to refresh the list after calling it or after changing countries. Taps are reported through the
 * constructor callback.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.databinding.SpinnerBinding
import com.belsaro.ui.utils.AvatarImages
import com.belsaro.ui.utils.countryFlagUrl

internal class CountryListAdapter(
    private val onCountryClicked: (CountryCodeItem) -> Unit
) : RecyclerView.Adapter<CountryViewHolder>() {

    /**
     * Null means no filter is active; any non-null value means filteredCountries is shown, even
     * when it is empty.
     */
    private var searchQuery: String? = null

    val countries = mutableListOf<CountryCodeItem>()
    private val filteredCountries = mutableListOf<CountryCodeItem>()


    fun bindItem(holder: CountryViewHolder, position: Int) {
        // Position indexes whichever list getItemCount sized, e.g. query "fr" with two matches
        // gives positions 0 and 1 into filteredCountries.
        val item = searchQuery?.let { filteredCountries[position] } ?: countries[position]

        holder.countryNameView.text = item.name
        holder.phoneCodeView.text = "+${item.dialCode}"
        AvatarImages.loadImageInto(
            url = countryFlagUrl(item.code),
            holder = holder.flagImageView,
            onResult = HideIconOnLoad(holder.flagProgressBar),
            onComplete = HideLinkViewLambda(holder)
        )
        // Set again on every bind so a recycled row reports the item it now shows, not the one it
        // was first bound to.
        holder.itemView.setOnClickListener { onItemClicked(this, item, it) }
    }

    fun filter(query: String) {
        when {
            // A query of only spaces, such as "  ", counts as blank and brings back the full list.
            query.isBlank() -> {
                searchQuery = null
                filteredCountries.clear()
            }

            else -> {
                searchQuery = query
                // Cleared before refilling so matches from the previous query never remain; the
                // code test below uses the whole query, so "us" matches code US but "u s" does
                // not.
                filteredCountries.clear()

                // A name matches if any space-separated word occurs in it, ignoring case; "united
                // st" matches through "united". Empty words from extra spaces are left out.
                val filtered = countries.filter { country ->
                    query.split(" ").filter { it.isNotEmpty() }.any { text -> country.name.contains(text, ignoreCase = true) }
                            || country.code.lowercase().contains(query.lowercase())
                }

                filteredCountries.addAll(filtered)
            }
        }
    }

    override fun getItemCount(): Int {
        return if (searchQuery == null) countries.size else filteredCountries.size
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SpinnerBinding.inflate(inflater, parent, false)
        return CountryViewHolder(binding)
    }

    companion object {
        /**
         * Forwards the tapped item to the callback given to the constructor.
         */
        private fun onItemClicked(
            adapter: CountryListAdapter, item: CountryCodeItem, view: View
        ) {
            adapter.onCountryClicked(item)
        }
    }
}

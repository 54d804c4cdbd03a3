/*
 * Filters the country list as the user types in the search field and redraws the adapter after
 * each change. Only onTextChanged does any work.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.text.Editable
import android.text.TextWatcher
import com.belsaro.databinding.ArgFragmentCountryListBinding

internal class CountryListSearchWatcher(
  val fragment: CountryListFragment,
  val binding: ArgFragmentCountryListBinding
) : TextWatcher {

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    // On the first change, the field is cleared and the flag is dropped instead of filtering.
    if (fragment.isFirstLoad) {
      binding.searchEditText.editableText.clear()
      fragment.isFirstLoad = false
    } else {
      fragment.countryListAdapter.apply {
        filter(s.toString())
        notifyDataSetChanged()
      }
    }

  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

  }

  override fun afterTextChanged(s: Editable?) {

  }
}

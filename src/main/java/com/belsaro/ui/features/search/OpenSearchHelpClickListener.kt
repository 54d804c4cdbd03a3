/*
 * Click handler that navigates from the search fragment to the search help screen with an empty
 * argument bundle.
 */
package com.belsaro.ui.features.search

import android.os.Bundle
import android.view.View
import com.belsaro.R
import com.belsaro.ui.navigateWithSlide

internal class OpenSearchHelpClickListener(private val fragment: SearchFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.navigateWithSlide(R.id.searchHelpFragment, Bundle(), 1, true)
    }
}

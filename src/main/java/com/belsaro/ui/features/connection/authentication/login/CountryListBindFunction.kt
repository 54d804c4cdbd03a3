/*
 * Builds the country list view binding by looking up six child IDs under the given root in a fixed
 * order. It keeps four of the found views plus the root.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.belsaro.R
import com.belsaro.databinding.ArgFragmentCountryListBinding
import com.belsaro.ui.components.BelsaroEditText
import com.belsaro.ui.components.BelsaroNavigationBar

/**
 * Binds the country list layout, failing on the first required view that is missing.
 */
internal object CountryListBindFunction : Function1<View, ArgFragmentCountryListBinding> {

    override fun invoke(p1: View): ArgFragmentCountryListBinding {
        // i always holds the ID of the current lookup, so the final throw can name exactly which
        // lookup failed.
        var i = R.id.contentLayout
        // contentLayout, and searchInputLayout further down, are only checked for presence and are
        // not passed to the binding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(p1, i) != null) {
            i = R.id.countryRecyclerView
            val recyclerCountry = ViewBindings.findChildViewById<RecyclerView>(p1, i)
            if (recyclerCountry != null) {
                // The root itself must be a ConstraintLayout; any other type fails here with a
                // ClassCastException instead of the missing-view error.
                val root = p1 as ConstraintLayout
                i = R.id.navigationBar
                val navBar = ViewBindings.findChildViewById<BelsaroNavigationBar>(p1, i)
                if (navBar != null) {
                    i = R.id.searchEditText
                    val editSearch = ViewBindings.findChildViewById<BelsaroEditText>(p1, i)
                    if (editSearch != null) {
                        i = R.id.searchInputLayout
                        if (ViewBindings.findChildViewById<ConstraintLayout>(p1, i) != null) {
                            i = R.id.searchContainer
                            val searchContainer = ViewBindings.findChildViewById<ConstraintLayout>(p1, i)
                            if (searchContainer != null) {
                                // The root is passed for both of the first two constructor
                                // parameters.
                                return ArgFragmentCountryListBinding(root, root, searchContainer, recyclerCountry, editSearch, navBar)
                            }
                        }
                    }
                }
            }
        }
        // Example: if countryRecyclerView is found but navigationBar is not, i equals
        // R.id.navigationBar and the message carries that resource name.
        throw NullPointerException("Missing required view with ID: " + p1.resources.getResourceName(i))
    }
}

/*
 * Waits for the next layout of the view it is attached to, then starts partner navigation from the
 * stored search fragment for the stored account item.
 */
package com.belsaro.ui.features.search;

import android.view.View;

import com.belsaro.ui.NavigationUtils;

import kotlin.reflect.KProperty;

public final class SearchLayoutChangeListener3 implements View.OnLayoutChangeListener {
    public final SearchFragment fragment;
    public final AccountItem anchor;

    public SearchLayoutChangeListener3(SearchFragment fragment, AccountItem anchor) {
        this.fragment = fragment;
        this.anchor = anchor;
    }

    // One-shot: detaches itself after the first layout pass, then navigates.
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing the listener before navigating keeps later layout passes from navigating again.
        view.removeOnLayoutChangeListener(this);
        SearchFragment searchFragment = this.fragment;
        AccountItem accountItem = this.anchor;
        KProperty[] properties = SearchFragment.propertyRefs;
        // The view model is read from the fragment's itemViewModel and cast to SearchViewModel,
        // and its _linkItemNavBottomSheetsState is passed along with the anchor.
        NavigationUtils.navigateForPartner$default(searchFragment, accountItem, null, ((SearchViewModel) searchFragment.itemViewModel.getValue())._linkItemNavBottomSheetsState, true, 2);
    }

}

/*
 * Holds the views of the country code picker screen in typed fields. Its only constructor is
 * public and checks nothing, so the code that finds the views must pass non-null ones of the
 * declared classes.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroEditText;
import com.belsaro.ui.components.BelsaroNavigationBar;

/**
 * Binding of layout arg_fragment_country_list (the country code picker); CountryListBindFunction
 * looks the views up.
 */
public final class ArgFragmentCountryListBinding implements ViewBinding {
  /**
   * root is what getRoot returns, so it must be the top view of the inflated layout. rootLayout is
   * stored apart and read only through its field.
   */
  public final ConstraintLayout root;

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout searchContainer;

  public final RecyclerView countryRecyclerView;

  public final BelsaroEditText searchEditText;

  public final BelsaroNavigationBar navigationBar;

  public ArgFragmentCountryListBinding(ConstraintLayout root, ConstraintLayout rootLayout,
      ConstraintLayout searchContainer, RecyclerView countryRecyclerView,
      BelsaroEditText searchEditText, BelsaroNavigationBar navigationBar) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.searchContainer = searchContainer;
    this.countryRecyclerView = countryRecyclerView;
    this.searchEditText = searchEditText;
    this.navigationBar = navigationBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}

/*
 * Binds an inflated search layout rooted in a ConstraintLayout: category tabs, a horizontal scroll
 * view, a results list, a suggestions grid, a search input, header, search, filter and footer
 * layouts, two Compose hosts and a navigation bar. bind looks up fifteen required ids in a fixed
 * order, takes contentLayout from the root itself, and throws on the first absent id; only after
 * all succeed does it call the constructor, which stores each view. getRoot returns the root.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;
import com.belsaro.ui.features.search.SearchCategoryTabsView;
import com.belsaro.ui.features.search.SearchInput;
import com.belsaro.ui.features.search.SuggestionsGridView;

public final class SearchResultsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final SearchCategoryTabsView categoryTabs;

  public final View divider;

  public final HorizontalScrollView tabsScroll;

  public final RecyclerView resultsList;

  public final BelsaroNavigationBar navigationBar;

  public final ConstraintLayout headerLayout;

  public final ImageView imageView;

  public final ConstraintLayout searchLayout;

  public final BelsaroTextView titleText;

  public final SearchInput searchInput;

  public final ConstraintLayout filterLayout;

  public final ConstraintLayout contentLayout;

  public final ComposeView composeTop;

  public final ConstraintLayout footerLayout;

  public final ComposeView composeBottom;

  public final SuggestionsGridView suggestionsGrid;

  /**
   * Seventeen positional parameters, five of them ConstraintLayouts besides root and two of them
   * ComposeViews; bind passes them in this exact order, so reordering here means reordering that
   * call too.
   */
  public SearchResultsBinding(
      ConstraintLayout root,
      SearchCategoryTabsView categoryTabs,
      View divider,
      HorizontalScrollView tabsScroll,
      RecyclerView resultsList,
      BelsaroNavigationBar navigationBar,
      ConstraintLayout headerLayout,
      ImageView imageView,
      ConstraintLayout searchLayout,
      BelsaroTextView titleText,
      SearchInput searchInput,
      ConstraintLayout filterLayout,
      ConstraintLayout contentLayout,
      ComposeView composeTop,
      ConstraintLayout footerLayout,
      ComposeView composeBottom,
      SuggestionsGridView suggestionsGrid) {
    this.root = root;
    this.categoryTabs = categoryTabs;
    this.divider = divider;
    this.tabsScroll = tabsScroll;
    this.resultsList = resultsList;
    this.navigationBar = navigationBar;
    this.headerLayout = headerLayout;
    this.imageView = imageView;
    this.searchLayout = searchLayout;
    this.titleText = titleText;
    this.searchInput = searchInput;
    this.filterLayout = filterLayout;
    this.contentLayout = contentLayout;
    this.composeTop = composeTop;
    this.footerLayout = footerLayout;
    this.composeBottom = composeBottom;
    this.suggestionsGrid = suggestionsGrid;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Each typed local casts the found view, so an id that resolves to a view of another type throws
   * ClassCastException instead of being reported as missing. A missing view throws
   * NullPointerException carrying that id's resource name.
   */
  public static SearchResultsBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups start with the category tabs; the order decides which id is reported when several
      // are missing.
      id = R.id.searchCategoryTabs;
      SearchCategoryTabsView categoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (categoryTabs == null) {
        break missingId;
      }

      id = R.id.searchCategoryDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.searchCategoryScroll;
      HorizontalScrollView tabsScroll = ViewBindings.findChildViewById(rootView, id);
      if (tabsScroll == null) {
        break missingId;
      }

      id = R.id.searchResultsList;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.searchNavigationBar;
      BelsaroNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.searchHeaderLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.searchImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchTitleText;
      BelsaroTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.searchInput;
      SearchInput searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchFilterLayout;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      // contentLayout is rootView itself, not a child lookup, so it can never be missing and no id
      // is assigned for it; root and contentLayout end up referring to the same object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.searchComposeTop;
      ComposeView composeTop = ViewBindings.findChildViewById(rootView, id);
      if (composeTop == null) {
        break missingId;
      }

      id = R.id.searchFooterLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.searchComposeBottom;
      ComposeView composeBottom = ViewBindings.findChildViewById(rootView, id);
      if (composeBottom == null) {
        break missingId;
      }

      id = R.id.searchSuggestionsGrid;
      SuggestionsGridView suggestionsGrid = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsGrid == null) {
        break missingId;
      }

      // rootView is cast again for root; both casts require a ConstraintLayout, and the argument
      // order matches the constructor exactly, with contentLayout between filterLayout and
      // composeTop.
      return new SearchResultsBinding((ConstraintLayout) rootView, categoryTabs, divider, tabsScroll,
          resultsList, navigationBar, headerLayout, imageView, searchLayout, titleText, searchInput,
          filterLayout, contentLayout, composeTop, footerLayout, composeBottom, suggestionsGrid);
    }
    // Example: if the tabs, divider and scroll are found but searchResultsList is absent, id holds
    // R.id.searchResultsList at the break, the message names it, and the eleven later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
